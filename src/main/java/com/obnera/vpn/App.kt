/*
 * Sets up the application. Hilt injects workerFactory while the process starts, WorkManager then
 * builds its workers through that factory, and onCreate schedules one unique periodic refresh of
 * the server list. Injection happens inside super.onCreate, so workerFactory is already set when
 * WorkManager.getInstance first reads workManagerConfiguration.
 */
package com.obnera.vpn

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.obnera.vpn.services.VpnWorker
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    // WorkManager builds its workers through Hilt, so VpnWorker gets its DAO and NetworkUtils.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // VpnRepository fetches the first list when the stored one is empty, so the worker only
        // refreshes it once a period has passed.
        val request = PeriodicWorkRequestBuilder<VpnWorker>(REFRESH_HOURS, TimeUnit.HOURS)
            .setInitialDelay(REFRESH_HOURS, TimeUnit.HOURS)
            .build()
        // KEEP leaves a job already queued under VpnWorker.NAME as it is, so launching the app
        // again does not restart its twelve-hour clock.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(VpnWorker.NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    private companion object {
        const val REFRESH_HOURS = 12L
    }
}
