// Stand-in for the public-IP service, which can't be had here: a small HTTP server on this machine
// that answers each caller with the address it sees the caller at (no country: it can't know one).
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class IpStub {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The service's base address, for the app's `obnera.ipapi.url` setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/json") { exchange ->
            val body = """{"query":"${exchange.remoteAddress.address.hostAddress}"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
