/*
 * Supplies the server list. Before the first emission, it refreshes the list from the backend when
 * the list is empty or stale. Because servers is a cold flow, that check runs again for each new
 * collector.
 */
package com.obnera.vpn.data.db.repository

import com.obnera.vpn.data.db.localized.VpnDao
import com.obnera.vpn.data.models.VpnConfiguration
import com.obnera.vpn.extensions.utils.NetworkUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.io.IOException
import javax.inject.Inject

class VpnRepository @Inject constructor(
    private val vpnDao: VpnDao,
    private val networkUtils: NetworkUtils
) {
    /**
     * The stored server list. When it is empty or past its expireTime, a fresh one is fetched and
     * stored first; a failed fetch leaves the stored list.
     */
    val servers: Flow<List<VpnConfiguration>> = flow {
        val stored = vpnDao.getAll().first()
        // One expired entry is enough. With expireTimes of 1000 and 5000 and a clock reading 3000,
        // the whole list is fetched again.
        if (stored.isEmpty() || stored.any { it.expireTime <= System.currentTimeMillis() }) {
            try {
                vpnDao.replaceAll(networkUtils.fetchVpnConfigs())
            } catch (e: IOException) {
                // Shown as it is; VpnWorker tries again later.
            }
        }
        // From here on, every replaceAll, including the worker's, emits the new list to this
        // collector.
        emitAll(vpnDao.getAll())
    }
}
