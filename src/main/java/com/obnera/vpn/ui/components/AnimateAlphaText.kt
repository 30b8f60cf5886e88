/*
 * Pulses a text's alpha between its starting value and 0.35 in 600 ms linear legs, reversing each
 * time so the text fades out and back in.
 */
package com.obnera.vpn.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

suspend fun animateAlphaText(
    alphaText: Animatable<Float, AnimationVector1D>
) {
    // Because the spec repeats forever, this call never completes on its own; cancel the calling
    // coroutine to stop it.
    alphaText.animateTo(
        targetValue = 0.35f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 600,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Reverse
        )
    )
}
