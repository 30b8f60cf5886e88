/*
 * Provides a sheet whose open or closed state lives in a MutableState that the caller creates and
 * passes in, so any code holding that state can show or hide it by writing Expanded or Collapsed.
 */
package com.obnera.vpn.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

enum class BottomSheetState { Expanded, Collapsed }

@Composable
fun rememberBottomSheetState(): MutableState<BottomSheetState> =
    rememberSaveable { mutableStateOf(BottomSheetState.Collapsed) }

/** Slides [content] up from the bottom while [state] is Expanded. */
@Composable
fun BottomSheet(state: MutableState<BottomSheetState>, content: @Composable () -> Unit) {
    // The lambdas receive the content's full height, so the sheet enters from entirely below its
    // bounds and leaves the same way.
    AnimatedVisibility(
        visible = state.value == BottomSheetState.Expanded,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // Fills the screen and aligns to BottomCenter, so content shorter than the screen sits on
        // the bottom edge.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            content()
        }
    }
}

@Preview
@Composable
fun BottomSheetPreview() {
    ComposableSingletonsBottomSheetKt.lambda_3()
}
