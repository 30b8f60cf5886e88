/*
 * Grows an arc's sweep to maxSweepAngle at constant speed over 700 ms.
 */
package com.obnera.vpn.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun animateSweepArc(
    sweepArc: Animatable<Float, AnimationVector1D>,
    maxSweepAngle: Float
) {
    // Unlike the rotation helpers, this runs once and returns when the target is reached.
    sweepArc.animateTo(
        targetValue = maxSweepAngle,
        animationSpec = tween(
            durationMillis = 700,
            easing = LinearEasing,
        )
    )
}
