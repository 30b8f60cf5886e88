// Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
// that serves the VPN server list from the JSON file it is given, read on every request.
package stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class BackendStub(private val listFile: File) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The address of the list, for the app's `obnera.backend.url` setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/servers"

    init {
        server.createContext("/servers") { exchange ->
            val body = if (listFile.isFile) listFile.readBytes() else null
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { out -> body?.let(out::write) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
