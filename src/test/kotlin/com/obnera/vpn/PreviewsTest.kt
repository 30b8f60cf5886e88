/*
 * Renders every component preview together inside the real activity and checks that their texts
 * show up. Then it opens the bottom-sheet preview's sheet and taps its content to raise a toast,
 * which ShadowToast reads back.
 */
package com.obnera.vpn

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.obnera.vpn.ui.activities.Main
import com.obnera.vpn.ui.components.BottomSheetPreview
import com.obnera.vpn.ui.components.CircularBoxPreview
import com.obnera.vpn.ui.components.HeaderPreview
import com.obnera.vpn.ui.components.PremiumBottomSheetPreview
import com.obnera.vpn.ui.components.ThemeButtonPreview
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PreviewsTest {
    @get:Rule(order = 0)
    val stubs = StubsRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<Main>()

    @Test
    fun previewsRenderAndTheBottomSheetPreviewWorks() {
        // Replaces the activity's content with the previews only, so the home screen's own "Tap to
        // connect" is gone and the one found comes from CircularBoxPreview.
        rule.activity.setContent {
            Column {
                CircularBoxPreview()
                HeaderPreview()
                ThemeButtonPreview()
                PremiumBottomSheetPreview()
                BottomSheetPreview()
            }
        }
        rule.onNodeWithText("Tap to connect").assertExists()
        rule.onNodeWithText("Test title").assertExists()
        rule.onNodeWithContentDescription("back button").assertExists()
        // Two previews each show a button titled "BUTTON".
        assertEquals(2, rule.onAllNodesWithText("BUTTON").fetchSemanticsNodes().size)
        rule.onNodeWithText(rule.activity.getString(R.string.premium_text)).assertExists()

        // The sheet starts collapsed, so its content is absent until "Toggle Sheet" expands it.
        rule.onNodeWithText("Hello world").assertDoesNotExist()
        rule.onNodeWithText("Toggle Sheet").performClick()
        rule.onNodeWithText("Hello world").performClick()
        assertEquals("Hello world", ShadowToast.getTextOfLatestToast())
    }
}
