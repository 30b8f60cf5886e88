/*
 * Holds one shared composable lambda that stacks two ThemeButtons in a column aligned to the top
 * and start.
 */
package com.obnera.vpn.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ObjectLiteralToLambda", "unused")
class ComposableSingletonsThemeButtonKt {
  companion object {
    @JvmField
    val lambda_1: @Composable() () -> Unit = @Composable {
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ThemeButton(onTap = {
        
        }, title = "BUTTON")
        // Separates the two buttons by 20dp.
        Spacer(Modifier.height(20.dp))
        // Has the same title and an empty tap handler like the first button, so filled = false is
        // the only difference between them.
        ThemeButton(onTap = {
        
        }, title = "BUTTON", filled = false)
      }
    }
  }
}
