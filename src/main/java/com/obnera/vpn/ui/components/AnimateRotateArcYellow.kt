/*
 * Spins the yellow arc's angle from its current value to 360 degrees every 700 ms, restarting each
 * cycle, and suspends until the coroutine is cancelled.
 */
package com.obnera.vpn.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

suspend fun animateRotateArcYellow(rotateArcYellow: Animatable<Float, AnimationVector1D>) {
    // From a start of 0 the restart at 360 looks the same as 0, so the rotation appears
    // continuous.
    rotateArcYellow.animateTo(
        targetValue = 90f + 270f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 700,
                easing = LinearEasing,
            )
        )
    )
}
