/*
 * Builds the shared body of the bottom sheets. It is a full-width dark gray card, rounded only on
 * the top corners so it sits flush on the screen's bottom edge, and it stacks a Lottie animation,
 * a centered message and a ThemeButton with 16 dp between them.
 */
package com.obnera.vpn.ui.components

import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/** A sheet body: the Lottie animation [lottieFile], [text] and a button. */
@Composable
fun CommonSheet(@RawRes lottieFile: Int, text: String, buttonTitle: String, onClick: () -> Unit) {
    // The composition loads asynchronously and is null until it is ready, so the animation area
    // stays empty at first while its 120 dp space is already reserved.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieFile))
    // The background is applied before the padding, so the gray and the rounded corners also cover
    // the 20 dp padding.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color.DarkGray, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        LottieAnimation(composition = composition, modifier = Modifier.size(120.dp))
        Text(text = text, color = Color.White, textAlign = TextAlign.Center)
        // Uses ThemeButton's default filled style.
        ThemeButton(onTap = onClick, title = buttonTitle)
    }
}
