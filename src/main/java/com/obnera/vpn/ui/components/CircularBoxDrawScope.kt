/*
 * Paints an animated ring graphic onto a Compose canvas from animation values and states owned by
 * the caller. Each call reads the current values and draws, back to front, an inner ring of round
 * dots, an outer ring of short dashes, then two arcs that rotate about the canvas center. The
 * yellow arc starts at 0 degrees and the cyan arc at 180, and each is drawn three times: a core
 * stroke plus two wider, fainter halos. A non-zero arcOffsetState pushes both arcs outward and
 * turns them green.
 */
package com.obnera.vpn.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.withTransform

import com.obnera.vpn.ui.theme.cyan
import com.obnera.vpn.ui.theme.dotColor
import com.obnera.vpn.ui.theme.goldenYellow
import com.obnera.vpn.ui.theme.greenColor

/**
 * Implements (DrawScope) -> Unit so an instance can be passed wherever a draw lambda is expected.
 * It holds no mutable state of its own and only reads what it is given.
 */
class CircularBoxDrawScope(
    private val radiusPx: Float,
    private val arcOffsetState: MutableState<Float>,
    private val distancePx: Float,
    private val rotateArcYellow: Animatable<Float, AnimationVector1D>,
    private val rotateArcCyan: Animatable<Float, AnimationVector1D>,
    private val circularState: MutableState<CircularAnimateState>,
    private val scaleInnerState: State<Float>,
    private val degreesInnerState: State<Float>,
    private val dotSizePx: Float,
    private val degreesOuter: Animatable<Float, AnimationVector1D>,
    private val scaleOuterState: State<Float>,
    private val dashSizePx: Float,
    private val alphaArc: Animatable<Float, AnimationVector1D>,
    private val sweepArc: Animatable<Float, AnimationVector1D>,
    private val lineSizePx: Float
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {

        // Only the arcs use this radius; for example, radiusPx 100 with an offset of 20 gives 120.
        val radius = radiusPx + arcOffsetState.value

        // The arc box is centered on the canvas with half-side radius + distancePx + 10. With
        // radiusPx 100, distancePx 30 and offset 0, the side is 280 and the arc sits 10 px outside
        // the outer ring at 130.
        val topLeft = Offset(
            x =  (canvas.size.width / 2 - radius - distancePx - 10 ),
            y = (canvas.size.height / 2 - radius - distancePx - 10)
        )
        val size = Size(
            width = (radius  + distancePx + 10) * 2,
            height = (radius  + distancePx + 10) * 2
        )

        with(canvas) {

            // Reading the states here, inside the draw call, lets a Compose draw phase redraw when
            // they change.
            val animateState = circularState.value
            val scaleInner = scaleInnerState.value
            val degreesInner = degreesInnerState.value

            // Scale and rotate pivot on the canvas center by default; 360 degrees is the same as
            // no rotation.
            withTransform({
                scale(scaleInner)
                // Inner dots only follow the animated angle while rotating
                rotate(if (animateState == CircularAnimateState.ROTATE) degreesInner else 360f)
            }) {
                // A zero-length dash with a round cap renders as a dot of diameter dotSizePx every
                // 30 px of circumference, so radius 100 gives about 21 dots.
                drawCircle(
                    color = dotColor,
                    radius = radiusPx,
                    style = Stroke(
                        width = dotSizePx, cap = StrokeCap.Round,
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(0f, 30f)
                        )
                    )
                )
            }

            // Unlike the inner ring, the outer angle is not gated on circularState.
            val degreesOut = degreesOuter.value

            val scaleOut = scaleOuterState.value

            withTransform({
                scale(scaleOut)
                rotate(degreesOut)
            }) {
                // A 5 px dash followed by a 26 px gap gives one butt-capped tick of thickness
                // dashSizePx every 31 px.
                drawCircle(
                    color = dotColor,
                    radius = radiusPx + distancePx,
                    style = Stroke(
                        width = dashSizePx, cap = StrokeCap.Butt,
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(5f, 26f)
                        )
                    ),
                )
            }
        }

        with(canvas) {
            // All three yellow strokes share this rotation, so the halos stay aligned with the
            // core.
            rotate(
                degrees = rotateArcYellow.value,
                pivot = center,
            ) {
                // The core stroke fades with alphaArc. The color test is an exact float compare,
                // so any non-zero offset selects green.
                drawArc(
                    color = if (arcOffsetState.value == 0f) goldenYellow else greenColor,
                    startAngle = 0f,
                    sweepAngle = sweepArc.value,
                    useCenter = false,
                    topLeft = topLeft,
                    size = size,
                    alpha = alphaArc.value,
                    style = Stroke(
                        width = lineSizePx,
                        cap = StrokeCap.Round
                    )
                )
                // The halos stay invisible until alphaArc is exactly 1f, then show at a fixed 0.28
                // and 0.23. Their extra 10 and 20 px width extends 5 and 10 px past each side of
                // the core.
                drawArc(
                    color = if (arcOffsetState.value == 0f) goldenYellow else greenColor,
                    startAngle = 0f,
                    sweepAngle = sweepArc.value,
                    useCenter = false,
                    topLeft = topLeft,
                    size = size,
                    alpha = if (alphaArc.value < 1f) 0f else 0.28f,
                    style = Stroke(
                        width = lineSizePx + 10,
                        cap = StrokeCap.Round
                    )
                )
                // This is the outermost, faintest halo.
                drawArc(
                    color = if (arcOffsetState.value == 0f) goldenYellow else greenColor,
                    startAngle = 0f,
                    sweepAngle = sweepArc.value,
                    useCenter = false,
                    topLeft = topLeft,
                    size = size,
                    alpha = if (alphaArc.value < 1f) 0f else 0.23f,
                    style = Stroke(
                        width = lineSizePx + 20,
                        cap = StrokeCap.Round
                    )
                )
            }
        }


        with(canvas) {
            rotate(
                degrees = rotateArcCyan.value,
                pivot = center,
            ) {
                // Starting at 180 degrees places this arc opposite the yellow one when both
                // rotation angles are equal.
                drawArc(
                    color = if (arcOffsetState.value == 0f) cyan else greenColor,
                    startAngle = 180f,
                    sweepAngle = sweepArc.value,
                    useCenter = false,
                    topLeft = topLeft,
                    size = size,
                    alpha = alphaArc.value,
                    style = Stroke(
                        width = lineSizePx,
                        cap = StrokeCap.Round
                    )
                )
                // The cyan halos follow the same alpha rule as the yellow ones.
                drawArc(
                    color = if (arcOffsetState.value == 0f) cyan else greenColor,
                    startAngle = 180f,
                    sweepAngle = sweepArc.value,
                    useCenter = false,
                    topLeft = topLeft,
                    size = size,
                    alpha = if (alphaArc.value < 1f) 0f else 0.28f,
                    style = Stroke(
                        width = lineSizePx + 10,
                        cap = StrokeCap.Round
                    )
                )
                drawArc(
                    color = if (arcOffsetState.value == 0f) cyan else greenColor,
                    startAngle = 180f,
                    sweepAngle = sweepArc.value,
                    useCenter = false,
                    topLeft = topLeft,
                    size = size,
                    alpha = if (alphaArc.value < 1f) 0f else 0.23f,
                    style = Stroke(
                        width = lineSizePx + 20,
                        cap = StrokeCap.Round
                    )
                )
            }
        }
    }
}
