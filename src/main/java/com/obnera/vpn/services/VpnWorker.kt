/*
 * Background job, run by WorkManager, that swaps the stored server list for a freshly fetched one.
 * Hilt supplies the DAO and NetworkUtils, while WorkManager supplies the context and parameters.
 */
package com.obnera.vpn.services

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.obnera.vpn.data.db.localized.VpnDao
import com.obnera.vpn.extensions.utils.NetworkUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException

/** Refreshes the stored server list from the backend. */
@HiltWorker
class VpnWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val dao: VpnDao,
    private val networkUtils: NetworkUtils
) : CoroutineWorker(appContext, workerParams) {

    /**
     * An IOException, which includes unreadable responses, asks WorkManager to run the job again
     * after backoff. Any other exception fails this run.
     */
    override suspend fun doWork(): Result = try {
        dao.replaceAll(networkUtils.fetchVpnConfigs())
        Result.success()
    } catch (e: IOException) {
        // The stored list stays as it is.
        Result.retry()
    }

    companion object {
        const val NAME = "vpn_servers"
    }
}
