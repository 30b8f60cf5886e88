/*
 * Drives the home screen through the real activity with stubbed services. It covers picking a
 * server, connecting and disconnecting, a tap with no server picked, the IP line with the service
 * up and then down, and a premium server that stays locked until Billing reports it as paid.
 */
package com.obnera.vpn

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.obnera.vpn.ui.activities.Main
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Billing
import stubs.VpnEngine

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule(order = 0)
    val stubs = StubsRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<Main>()

    /**
     * A getter, because the activity exists only once the rule has launched it.
     */
    private val premiumText get() = rule.activity.getString(R.string.premium_text)

    @After
    fun resetStandIns() {
        VpnEngine.stop()
        Billing.setPaidForTest(false)
    }

    /**
     * Opens the list, then matches by substring because rows carry more than the country name.
     */
    private fun pick(country: String) {
        rule.onNodeWithText("Servers").performClick()
        rule.waitForText(country, substring = true)
        rule.onNodeWithText(country, substring = true).performClick()
    }

    /**
     * The list shows each server's stats, picking a server closes the list and shows the choice,
     * and the engine receives that server's config.
     */
    @Test
    fun picksServerConnectsAndDisconnects() {
        rule.onNodeWithText("Servers").performClick()
        rule.waitForText("Germany")
        rule.onNodeWithText("Japan  ★ Premium").assertExists()
        rule.onNodeWithText("Speed 95 Mbps · Sessions 12 · Up 3 days · Score 870").assertExists()
        rule.onNodeWithText("Germany").performClick()
        rule.onNodeWithText("Japan  ★ Premium").assertDoesNotExist()
        rule.onNodeWithText("Germany · 10.8.0.1").assertExists()

        // "Connecting" must appear at once, before the engine reports success.
        rule.onNodeWithText("Tap to connect").performClick()
        rule.onNodeWithText("Connecting").assertExists()
        rule.waitForText("Connected")
        assertEquals("client\ndev tun\nproto udp\nremote de.vpn.invalid 1194\nauth-user-pass", VpnEngine.config)

        // Tapping the circle while connected stops the engine.
        rule.onNodeWithText("Connected").performClick()
        rule.waitForText("Tap to connect")
        assertEquals(VpnEngine.State.DISCONNECTED, VpnEngine.state.value)
    }

    @Test
    fun tapWithoutPickedServerConnectsNothing() {
        rule.onNodeWithText("Tap to connect").performClick()
        rule.onNodeWithText("Pick a server first").assertExists()
        assertEquals(VpnEngine.State.DISCONNECTED, VpnEngine.state.value)
    }

    @Test
    fun showsPublicIpAndAnErrorWhenTheServiceIsDown() {
        // Stopping the IP stub after the first lookup makes the lookup after CONNECTED fail, while
        // the connection itself still succeeds.
        rule.waitForText("IP 127.0.0.1")
        stubs.ip.stop()
        pick("Germany")
        rule.onNodeWithText("Tap to connect").performClick()
        rule.waitForText("IP unavailable", substring = true)
        rule.onNodeWithText("Connected").assertExists()
    }

    /**
     * An unpaid payment keeps Japan locked, and a later tap reopens the sheet; once paid, the next
     * tap connects with Japan's config.
     */
    @Test
    fun premiumServerStaysLockedUntilPaid() {
        pick("Japan")
        rule.onNodeWithText(premiumText).assertExists()
        rule.onNodeWithText("Go premium").performClick()
        rule.onNodeWithText("Payment not completed: premium servers stay locked").assertExists()
        rule.onNodeWithText("Tap to connect").performClick()
        rule.onNodeWithText(premiumText).assertExists()
        assertEquals(VpnEngine.State.DISCONNECTED, VpnEngine.state.value)

        Billing.setPaidForTest(true)
        rule.onNodeWithText("Go premium").performClick()
        rule.onNodeWithText("Tap to connect").performClick()
        rule.waitForText("Connected")
        assertEquals("client\ndev tun\nproto udp\nremote jp.vpn.invalid 1194\nauth-user-pass", VpnEngine.config)
    }
}
