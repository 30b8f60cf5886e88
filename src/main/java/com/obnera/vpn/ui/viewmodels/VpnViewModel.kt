/*
 * Drives the home screen. It turns the repository's servers and a saved id into the selected
 * server, maps the VPN engine's state onto ConnectivityStatus, and refreshes the public IP text
 * after each settled change of status. Taps on the circle and server picks go through a lock check
 * against Billing, which either opens the premium sheet or starts the engine, and failures end up
 * as text in message.
 */
package com.obnera.vpn.ui.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnera.vpn.data.api.IpApi
import com.obnera.vpn.data.db.repository.VpnRepository
import com.obnera.vpn.data.models.VpnConfiguration
import com.obnera.vpn.ui.components.BottomSheetState
import com.obnera.vpn.ui.components.ConnectivityStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import stubs.Billing
import stubs.VpnEngine
import javax.inject.Inject

@HiltViewModel
class VpnViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    repository: VpnRepository,
    private val ipApi: IpApi
) : ViewModel() {

    /**
     * Eager sharing starts collecting at construction; the list reads empty until the repository
     * emits.
     */
    val servers: StateFlow<List<VpnConfiguration>> =
        repository.servers.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The picked server; its id is kept in the SavedStateHandle. */
    val selected: StateFlow<VpnConfiguration?> =
        combine(servers, savedStateHandle.getStateFlow(SELECTED_SERVER, 0)) { list, id -> list.firstOrNull { it.id == id } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts as NONE, so the UI shows the idle state before the engine has reported anything.
     */
    val status: StateFlow<ConnectivityStatus> = VpnEngine.state.map {
        when (it) {
            VpnEngine.State.DISCONNECTED -> ConnectivityStatus.NONE
            VpnEngine.State.CONNECTING -> ConnectivityStatus.CONNECTING
            VpnEngine.State.CONNECTED -> ConnectivityStatus.CONNECTED
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ConnectivityStatus.NONE)

    private val _ip = MutableStateFlow("Checking IP…")
    val ip: StateFlow<String> = _ip

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message

    /** Shown while a premium server is asked for unpaid. */
    val premiumSheet = mutableStateOf(BottomSheetState.Collapsed)

    init {
        // The address is asked at start and after each connect or disconnect.
        viewModelScope.launch {
            // The first NONE triggers a refresh at start; NONE → CONNECTING → CONNECTED then
            // passes NONE, CONNECTED, so exactly one more refresh runs, and collect runs the
            // refreshes one after another.
            status.filter { it != ConnectivityStatus.CONNECTING }.distinctUntilChanged().collect { refreshIp() }
        }
    }

    fun pick(server: VpnConfiguration) {
        // Writing the id makes selected emit the new server.
        savedStateHandle[SELECTED_SERVER] = server.id
        _message.value = null
        // A locked server stays selected; only the sheet opens.
        if (isLocked(server)) premiumSheet.value = BottomSheetState.Expanded
    }

    /** The circle: connects the picked server, or disconnects. */
    fun onCircleTap() {
        // Both CONNECTING and CONNECTED count as active, so a tap while connecting also stops the
        // engine.
        if (status.value != ConnectivityStatus.NONE) {
            VpnEngine.stop()
            return
        }
        val server = selected.value
        when {
            server == null -> _message.value = "Pick a server first"
            isLocked(server) -> premiumSheet.value = BottomSheetState.Expanded
            else -> connect(server.config, server.username, server.password)
        }
    }

    /**
     * Also called from the import screen with a profile's values, which skips the lock check.
     */
    fun connect(config: String, username: String, password: String) {
        // Only IllegalArgumentException becomes a message; a successful start clears any earlier
        // message.
        _message.value = try {
            VpnEngine.start(config, username, password)
            null
        } catch (e: IllegalArgumentException) {
            "Can't connect: ${e.message}"
        }
    }

    fun pay() {
        // The sheet closes before billing is asked, whatever the outcome.
        premiumSheet.value = BottomSheetState.Collapsed
        _message.value = if (Billing.purchasePremium()) null else "Payment not completed: premium servers stay locked"
    }

    /** A premium server stays locked until billing says it is paid. */
    private fun isLocked(server: VpnConfiguration) = server.premium && !Billing.paid

    /**
     * Any exception becomes text, so a failing IP service never breaks the status collector that
     * calls this.
     */
    private suspend fun refreshIp() {
        _ip.value = try {
            val response = ipApi.getIp()
            "IP ${response.ip}" + (response.country?.let { " ($it)" } ?: "")
        } catch (e: Exception) {
            "IP unavailable: ${e.message}"
        }
    }

    private companion object {
        const val SELECTED_SERVER = "selected_server"
    }
}
