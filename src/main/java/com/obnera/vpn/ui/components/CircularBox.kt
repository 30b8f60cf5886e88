/*
 * Draws and animates the connect button. A LaunchedEffect keyed on the status drives a set of
 * Animatables and two plain states, and CircularBoxDrawScope reads all of them to paint the canvas
 * behind the status text. Each status change cancels the previous effect, and with it every
 * animation launched inside it, before the new status sets its own start values.
 */
package com.obnera.vpn.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * The connect button: two dotted rings, with arcs that turn while connecting and close into a
 * green ring when connected. [text] is the status shown inside.
 */
@Composable
fun CircularBox(text: ConnectivityStatus, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    val density = LocalDensity.current
    // 80 dp and 20 dp are turned into pixels once per composition, because the drawing works in
    // pixels; at density 2 they are 160 px and 40 px.
    val radiusPx = with(density) { 80.dp.toPx() }
    val distancePx = with(density) { 20.dp.toPx() }
    // Set to ROTATE only while connecting; the two scale animations below follow it.
    val circularState = remember { mutableStateOf(CircularAnimateState.IDLE) }
    // 0 except when connected, when it holds half of distancePx.
    val arcOffsetState = remember { mutableStateOf(0f) }
    val rotateArcYellow = remember { Animatable(0f) }
    val rotateArcCyan = remember { Animatable(0f) }
    val degreesOuter = remember { Animatable(0f) }
    val alphaArc = remember { Animatable(0f) }
    val sweepArc = remember { Animatable(0f) }
    val alphaText = remember { Animatable(1f) }
    val degreesInner = remember { Animatable(0f) }
    val rotating = circularState.value == CircularAnimateState.ROTATE
    // While rotating, the inner ring shrinks to 0.9 and the outer ring grows to 1.05; both animate
    // back to 1 when the state returns to IDLE.
    val scaleInner = animateFloatAsState(if (rotating) 0.9f else 1f, label = "scaleInner")
    val scaleOuter = animateFloatAsState(if (rotating) 1.05f else 1f, label = "scaleOuter")

    // A new text cancels this block and its children, so the infinite inner spin from CONNECTING
    // stops once the status moves on.
    LaunchedEffect(text) {
        when (text) {
            ConnectivityStatus.CONNECTING -> {
                circularState.value = CircularAnimateState.ROTATE
                arcOffsetState.value = 0f
                alphaArc.snapTo(1f)
                sweepArc.snapTo(0f)
                // These children run in parallel, while the text-alpha animation runs in the
                // effect body itself.
                launch { animateSweepArc(sweepArc, 90f) }
                launch { animateRotateArcYellow(rotateArcYellow) }
                launch { animateRotateArcCyan(rotateArcCyan) }
                // Relative to the current value, so each connecting attempt turns the outer ring
                // one more quarter, for example 0 → -90 → -180.
                launch { degreesOuter.animateTo(degreesOuter.value - 90f, tween(700)) }
                // Loops a full turn every 3000 ms at constant speed until the effect is cancelled.
                launch { degreesInner.animateTo(360f, infiniteRepeatable(tween(3000, easing = LinearEasing))) }
                animateAlphaText(alphaText)
            }
            ConnectivityStatus.CONNECTED -> {
                circularState.value = CircularAnimateState.IDLE
                // With a distance of 40 px this moves the arcs 20 px.
                arcOffsetState.value = distancePx / 2
                alphaText.snapTo(1f)
                alphaArc.snapTo(1f)
                // The arc rotations restart from 0, so the closing sweep is drawn from a fixed
                // position whatever angle the connecting spin stopped at.
                rotateArcYellow.snapTo(0f)
                rotateArcCyan.snapTo(0f)
                // Two half arcs make the whole ring.
                animateSweepArc(sweepArc, 180f)
            }
            // Hides the arcs and resets their sweep; degreesOuter and degreesInner keep their last
            // values.
            ConnectivityStatus.NONE -> {
                circularState.value = CircularAnimateState.IDLE
                arcOffsetState.value = 0f
                alphaText.snapTo(1f)
                alphaArc.snapTo(0f)
                sweepArc.snapTo(0f)
            }
        }
    }

    // Clipping to a circle before clickable keeps the press ripple round within the 260 dp square.
    Box(
        modifier = modifier.size(260.dp).clip(CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Hands over the State and Animatable objects themselves, not their values, so the drawing
        // reads the current values each time it draws.
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = CircularBoxDrawScope(
                radiusPx = radiusPx,
                arcOffsetState = arcOffsetState,
                distancePx = distancePx,
                rotateArcYellow = rotateArcYellow,
                rotateArcCyan = rotateArcCyan,
                circularState = circularState,
                scaleInnerState = scaleInner,
                degreesInnerState = degreesInner.asState(),
                dotSizePx = with(density) { 4.dp.toPx() },
                degreesOuter = degreesOuter,
                scaleOuterState = scaleOuter,
                dashSizePx = with(density) { 8.dp.toPx() },
                alphaArc = alphaArc,
                sweepArc = sweepArc,
                lineSizePx = with(density) { 4.dp.toPx() }
            )
        )
        // alphaText is 1 except while CONNECTING animates it, and both other branches snap it back
        // to 1.
        Text(text = text.title, color = Color.White, fontSize = 18.sp, modifier = Modifier.alpha(alphaText.value))
    }
}

@Preview
@Composable
fun CircularBoxPreview() {
    ComposableSingletonsCircularBoxKt.lambda_1()
}
