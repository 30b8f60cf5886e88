/*
 * Declares the enums that CircularBox keys its animation on; VpnViewModel maps the engine's states
 * onto ConnectivityStatus.
 */
package com.obnera.vpn.ui.components

/** Where the VPN connection stands, with the words CircularBox shows for it. */
enum class ConnectivityStatus(val title: String) {
    /**
     * The titles are also the texts the tests look for.
     */
    NONE("Tap to connect"),
    CONNECTING("Connecting"),
    CONNECTED("Connected")
}

/** What the inner dotted ring of CircularBox does. */
enum class CircularAnimateState {
    IDLE,
    ROTATE
}
