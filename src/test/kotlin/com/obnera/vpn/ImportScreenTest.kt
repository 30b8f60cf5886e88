/*
 * Drives the import screen through the real activity. The setup fills every field except the
 * password, so one test can finish the form and follow a profile through saving, connecting,
 * reopening and deleting, while the other saves as it stands and expects the password to be
 * refused.
 */
package com.obnera.vpn

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.obnera.vpn.ui.activities.Main
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.VpnEngine

@RunWith(RobolectricTestRunner::class)
class ImportScreenTest {
    @get:Rule(order = 0)
    val stubs = StubsRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<Main>()

    /**
     * Profile name and user name come before the password in the form's field order, so the
     * password is the first empty field save() reports.
     */
    @Before
    fun openImport() {
        rule.onNodeWithText("Import profile").performClick()
        rule.onNodeWithText("Profile name").performTextInput("Office")
        rule.onNodeWithText("User name").performTextInput("alice")
        rule.onNodeWithText("Config").performTextInput("client\nremote office.vpn.invalid 1194")
    }

    @After
    fun stopEngine() = VpnEngine.stop()

    @Test
    fun savesListsConnectsAndDeletesAProfile() {
        rule.onNodeWithText("Password").performTextInput("secret")
        rule.onNodeWithText("Save").performClick()
        rule.waitForText("Profile saved")
        rule.waitForText("Office")

        // Tapping a saved profile connects through the activity's onConnect, which also returns to
        // the home screen.
        rule.onNodeWithText("Office").performClick()
        rule.waitForText("Connected")
        assertEquals("client\nremote office.vpn.invalid 1194", VpnEngine.config)

        // Reopens the import screen to delete the profile while still connected.
        rule.onNodeWithText("Import profile").performClick()
        rule.waitForText("Office")
        rule.onNodeWithText("Delete").performClick()
        // The delete runs in a coroutine and the list updates through the DAO flow, so the test
        // polls for up to 10 s.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Office").fetchSemanticsNodes().isEmpty() }

        // Leaving the import screen does not stop the engine.
        rule.onNodeWithContentDescription("back button").performClick()
        rule.onNodeWithText("Connected").assertExists()
    }

    @Test
    fun refusesAnEmptyField() {
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("Password is empty").assertExists()
        // Lets any pending work settle before checking that no profile was stored.
        rule.waitForIdle()
        rule.onNodeWithText("Delete").assertDoesNotExist()
    }
}
