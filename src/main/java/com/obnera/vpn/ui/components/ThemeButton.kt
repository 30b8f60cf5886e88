/*
 * Wraps OutlinedButton so that every button keeps a 1 dp golden border. filled changes only the
 * background and text colors, so both styles share the same size and outline.
 */
package com.obnera.vpn.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obnera.vpn.ui.theme.goldenYellow

/** The app's button: golden with dark text, or outlined in gold when not [filled]. */
@Composable
fun ThemeButton(onTap: () -> Unit, title: String, filled: Boolean = true) {
    OutlinedButton(
        onClick = onTap,
        border = BorderStroke(1.dp, goldenYellow),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (filled) goldenYellow else Color.Transparent,
            contentColor = if (filled) Color.Black else goldenYellow
        )
    ) {
        Text(title)
    }
}

@Preview
@Composable
fun ThemeButtonPreview() {
    ComposableSingletonsThemeButtonKt.lambda_1()
}
