// Stand-in for the OpenVPN engine, which can't be had here: it takes a config with user name and
// password and reports connecting, then connected, and disconnected on stop. It opens no tunnel.
package stubs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object VpnEngine {
    enum class State { DISCONNECTED, CONNECTING, CONNECTED }

    private val scope = CoroutineScope(Dispatchers.Default)
    private var handshake: Job? = null
    private val _state = MutableStateFlow(State.DISCONNECTED)

    val state: StateFlow<State> = _state

    /** The config of the running connection, or null. */
    @Volatile
    var config: String? = null
        private set

    @Synchronized
    fun start(config: String, username: String, password: String) {
        // Username and password are ignored here, so any login reaches CONNECTED; real OpenVPN
        // sends them to the server, which may refuse them.
        require(config.isNotBlank()) { "empty config" }
        handshake?.cancel()
        this.config = config
        _state.value = State.CONNECTING
        handshake = scope.launch {
            delay(HANDSHAKE_MILLIS)
            _state.value = State.CONNECTED
        }
    }

    @Synchronized
    fun stop() {
        handshake?.cancel()
        config = null
        _state.value = State.DISCONNECTED
    }

    private const val HANDSHAKE_MILLIS = 800L
}
