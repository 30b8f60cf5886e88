/*
 * Holds two shared composable lambdas: lambda_1 draws the back-arrow drawable with a content
 * description, and lambda_2 draws a Header titled "Test title".
 */
package com.obnera.vpn.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obnera.vpn.R

@Suppress("ObjectLiteralToLambda", "unused")
class ComposableSingletonsHeaderKt {
  companion object {
    @JvmField
    val lambda_1: @Composable() () -> Unit = @Composable {
      Image(painter = painterResource(R.drawable.ic_baseline_arrow_back_24), contentDescription = "back button")
    }

    @JvmField
    val lambda_2: @Composable() () -> Unit = @Composable {
      Header(title = "Test title")
    }
  }
}
