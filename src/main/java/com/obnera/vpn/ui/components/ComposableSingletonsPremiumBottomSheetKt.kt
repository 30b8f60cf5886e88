/*
 * Holds one shared composable lambda that shows a CommonSheet with the premium_gold raw animation,
 * resolving the premium text and pay-button strings from resources at composition time.
 */
package com.obnera.vpn.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obnera.vpn.R

@Suppress("ObjectLiteralToLambda", "unused")
class ComposableSingletonsPremiumBottomSheetKt {
  companion object {
    @JvmField
    val lambda_1: @Composable() () -> Unit = @Composable {
      CommonSheet(lottieFile = R.raw.premium_gold, text = stringResource(R.string.premium_text), buttonTitle = stringResource(R.string.premium_pay)) {
      
      }
    }
  }
}
