/*
 * Spins the cyan arc's angle from its current value to 360 degrees once per second, restarting
 * each cycle, and suspends until the coroutine is cancelled.
 */
package com.obnera.vpn.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

suspend fun animateRotateArcCyan(rotateArcCyan: Animatable<Float, AnimationVector1D>) {
    // 90f + 270f is 360, so starting from 0 the restart lands on the same visual angle and the
    // loop shows no jump.
    rotateArcCyan.animateTo(
        targetValue = 90f + 270f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing,
            )
        )
    )
}
