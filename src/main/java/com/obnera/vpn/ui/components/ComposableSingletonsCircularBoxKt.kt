/*
 * Holds one shared composable lambda that draws a CircularBox with status NONE.
 */
package com.obnera.vpn.ui.components

import androidx.compose.runtime.Composable

@Suppress("ObjectLiteralToLambda", "unused")
class ComposableSingletonsCircularBoxKt {
  companion object {
    @JvmField
    val lambda_1: @Composable() () -> Unit = @Composable {
      CircularBox(text = ConnectivityStatus.NONE)
    }
  }
}
