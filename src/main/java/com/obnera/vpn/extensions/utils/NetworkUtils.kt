/*
 * Fetches the server list over HTTP and gives the rest of the app one shared OkHttp client and
 * Gson. Addresses are read from system properties on every access, so setting a property changes
 * the next call without a restart.
 */
package com.obnera.vpn.extensions.utils

import com.google.gson.Gson
import com.obnera.vpn.data.models.VpnConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The app's HTTP helper. Server addresses are settings (Java system properties) with the
 * services' defaults, read when they are used.
 */
class NetworkUtils @Inject constructor() {
    val client: OkHttpClient = sharedClient

    val gson: Gson = sharedGson

    val ipApiUrl: String
        get() = System.getProperty(IP_API_URL, "http://ip-api.com/")

    private val backendUrl: String
        get() = System.getProperty(BACKEND_URL, "https://api.obnera.com/servers")

    /** The backend's server list; throws IOException when it can't be had or read. */
    suspend fun fetchVpnConfigs(): List<VpnConfiguration> = withContext(Dispatchers.IO) {
        // execute blocks, hence the IO dispatcher. use closes the response on every path. Network
        // failures and the 20-second call timeout surface as IOException.
        client.newCall(Request.Builder().url(backendUrl).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Server list: HTTP ${response.code}")
            try {
                // A body that parses to null becomes an empty list, which VpnRepository then
                // stores. Malformed JSON throws a RuntimeException here.
                gson.fromJson(response.body!!.charStream(), Array<VpnConfiguration>::class.java).orEmpty().toList()
            } catch (e: RuntimeException) {
                // The exception is rewrapped so that callers catching only IOException also handle
                // unreadable responses.
                throw IOException("Server list: ${e.message}", e)
            }
        }
    }

    companion object {
        const val BACKEND_URL = "obnera.backend.url"
        const val IP_API_URL = "obnera.ipapi.url"

        // NetworkUtils is unscoped, a new one per injection, so all of them share one client and
        // its connection pool.
        private val sharedClient = OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build()
        private val sharedGson = Gson()
    }
}
