/*
 * Fills the shared BottomSheet with CommonSheet, using the premium animation and string resources,
 * so opening it only takes setting the caller's state to Expanded. The sheet never collapses
 * itself; whoever handles onPay has to do that.
 */
package com.obnera.vpn.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obnera.vpn.R

/** Offers premium for the premium servers; [onPay] asks billing. */
@Composable
fun PremiumBottomSheet(state: MutableState<BottomSheetState>, onPay: () -> Unit) {
    BottomSheet(state = state) {
        CommonSheet(
            lottieFile = R.raw.premium_gold,
            text = stringResource(R.string.premium_text),
            buttonTitle = stringResource(R.string.premium_pay),
            onClick = onPay
        )
    }
}

@Preview
@Composable
fun PremiumBottomSheetPreview() {
    ComposableSingletonsPremiumBottomSheetKt.lambda_1()
}
