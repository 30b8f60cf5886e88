/*
 * Wraps each test. Before it runs, the bundled server list is copied to a temporary file, both
 * local HTTP servers start, and their addresses go into system properties under NetworkUtils'
 * keys. Afterwards both servers stop and the copy is deleted.
 */
package com.obnera.vpn

import com.obnera.vpn.extensions.utils.NetworkUtils
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.rules.ExternalResource
import stubs.BackendStub
import stubs.IpStub
import java.io.File

/** Starts the stand-in servers on this machine and points the app's settings at them. */
class StubsRule : ExternalResource() {
    /** The list the backend serves: a copy of stubs/servers/servers.json that a test may change. */
    val listFile: File = File.createTempFile("servers", ".json")
    lateinit var backend: BackendStub
    lateinit var ip: IpStub

    override fun before() {
        // Serving a copy lets a test edit the list without touching the bundled file; overwrite is
        // needed because createTempFile has already made an empty file there.
        File("stubs/servers/servers.json").copyTo(listFile, overwrite = true)
        backend = BackendStub(listFile)
        ip = IpStub()
        System.setProperty(NetworkUtils.BACKEND_URL, backend.url)
        System.setProperty(NetworkUtils.IP_API_URL, ip.url)
    }

    override fun after() {
        backend.stop()
        ip.stop()
        listFile.delete()
    }
}

/** Waits until a node shows [text]: the app loads and connects off the main thread. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) = waitUntil(10_000) {
    onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
}
