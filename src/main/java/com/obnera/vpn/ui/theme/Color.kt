/*
 * Holds the app's shared colors as ARGB constants whose leading FF makes each one fully opaque.
 */
package com.obnera.vpn.ui.theme

import androidx.compose.ui.graphics.Color

val cyan = Color(0xFF00E5FF)
val dotColor = Color(0xFF5C6B7A)
val goldenYellow = Color(0xFFFFC107)
val greenColor = Color(0xFF00E676)
val darkBackground = Color(0xFF0F1722)
