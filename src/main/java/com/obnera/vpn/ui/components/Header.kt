/*
 * Draws a full-width row holding a back IconButton followed by a white 20 sp title; the tests find
 * the button by the content description "back button".
 */
package com.obnera.vpn.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A top bar: the back button, then [title]. */
@Composable
fun Header(title: String, onBack: () -> Unit = {}) {
    // Vertical centering keeps the 20 sp title in line with the icon button.
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // With the default onBack the button still reacts to taps but does nothing.
        IconButton(onClick = onBack, content = ComposableSingletonsHeaderKt.lambda_1)
        Text(text = title, color = Color.White, fontSize = 20.sp)
    }
}

@Preview
@Composable
fun HeaderPreview() {
    ComposableSingletonsHeaderKt.lambda_2()
}
