/*
 * Draws the main screen from VpnViewModel's state. A column shows the visible IP, a status circle,
 * the picked server, any message and the buttons, and a server list sheet and a premium sheet are
 * layered over it. Every state value is collected here, so any change recomposes the screen. Taps
 * go back to the view model or to onImport, and picking a server also closes the sheet.
 */
package com.obnera.vpn.ui.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obnera.vpn.data.models.VpnConfiguration
import com.obnera.vpn.ui.components.BottomSheet
import com.obnera.vpn.ui.components.BottomSheetState
import com.obnera.vpn.ui.components.CircularBox
import com.obnera.vpn.ui.components.PremiumBottomSheet
import com.obnera.vpn.ui.components.ThemeButton
import com.obnera.vpn.ui.components.rememberBottomSheetState
import com.obnera.vpn.ui.theme.goldenYellow
import com.obnera.vpn.ui.viewmodels.VpnViewModel

@Composable
fun HomeScreen(viewModel: VpnViewModel, onImport: () -> Unit) {
    // collectAsState with no initial value requires StateFlows, so each value is present from the
    // first frame.
    val servers by viewModel.servers.collectAsState()
    val selected by viewModel.selected.collectAsState()
    val status by viewModel.status.collectAsState()
    val ip by viewModel.ip.collectAsState()
    val message by viewModel.message.collectAsState()
    // The state is remembered, so the sheet stays open or closed across recompositions.
    val serverSheet = rememberBottomSheetState()

    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(ip, color = Color.White)
            CircularBox(text = status, onClick = viewModel::onCircleTap)
            Text(selected?.let { "${it.country} · ${it.ip}" } ?: "No server picked", color = Color.White)
            // While message is null there is no Text at all, so spacedBy leaves no empty gap for
            // it.
            message?.let { Text(it, color = goldenYellow) }
            ThemeButton(onTap = { serverSheet.value = BottomSheetState.Expanded }, title = "Servers")
            ThemeButton(onTap = onImport, title = "Import profile", filled = false)
        }
        // Later children of a Box draw on top, so this sheet covers the column and the premium
        // sheet covers both.
        BottomSheet(state = serverSheet) {
            LazyColumn(
                Modifier.fillMaxWidth().heightIn(max = 420.dp)
                    .background(Color.DarkGray, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            ) {
                // Rows are keyed by the database id, so Compose matches them across list changes
                // by id rather than by position.
                items(servers, key = { it.id }) { server ->
                    ServerRow(server) {
                        viewModel.pick(server)
                        serverSheet.value = BottomSheetState.Collapsed
                    }
                }
            }
        }
        PremiumBottomSheet(state = viewModel.premiumSheet, onPay = viewModel::pay)
    }
}

@Composable
private fun ServerRow(server: VpnConfiguration, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        // Premium servers get a star suffix and the gold colour. For example, country DE with
        // premium true reads "DE  ★ Premium" in goldenYellow.
        Text(server.country + if (server.premium) "  ★ Premium" else "", color = if (server.premium) goldenYellow else Color.White)
        Text(
            "Speed ${server.speed} · Sessions ${server.sessions} · Up ${server.upTime} · Score ${server.score}",
            color = Color.LightGray
        )
    }
}
