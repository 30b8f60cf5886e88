/*
 * Holds shared composable lambdas for a bottom-sheet demo, kept as single static instances so
 * every use gets the same object. lambda_3 draws a button that flips a BottomSheetState, and a
 * BottomSheet whose content has a button that shows a toast. lambda_1 and lambda_2 are the text
 * labels for those two buttons.
 */
package com.obnera.vpn.ui.components

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Suppress("ObjectLiteralToLambda", "unused")
class ComposableSingletonsBottomSheetKt {
  companion object {
    @JvmField
    val lambda_1: @Composable() RowScope.() -> Unit = @Composable {
      Text("Toggle Sheet")
    }

    @JvmField
    val lambda_2: @Composable() RowScope.() -> Unit = @Composable {
      Text("Hello world")
    }

    @JvmField
    val lambda_3: @Composable() () -> Unit = @Composable {
      // The context is read here during composition, because the toast's onClick runs outside
      // composition and cannot read LocalContext itself.
      val context = LocalContext.current
      Box {
        val state = rememberBottomSheetState()
        // Expanded becomes Collapsed, and any other value becomes Expanded.
        Button(onClick = {
          state.value = if (state.value == BottomSheetState.Expanded) BottomSheetState.Collapsed else BottomSheetState.Expanded
        }, content = lambda_1)
        BottomSheet(state = state) {
          // Padding comes before clip and background, so the dark rounded-top panel is inset 10dp
          // on each side; clip comes before background so the fill takes the rounded corners.
          Box(Modifier.padding(horizontal = 10.dp).fillMaxWidth().clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)).background(Color.DarkGray),
        contentAlignment = Alignment.TopStart) {
          Button(onClick = {
            Toast.makeText(context,"Hello world",Toast.LENGTH_SHORT).show()
          }, content = lambda_2)
          // Gives the panel 200dp of extra height below the button.
          Spacer(Modifier.height(200.dp))
        }
        
        }
      }
    }
  }
}
