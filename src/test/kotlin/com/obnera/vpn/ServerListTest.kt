/*
 * Checks the server-list cache that VpnWorker fills, reading the outcome through the home screen's
 * view model. runWorker calls the worker's doWork directly, countriesOnStart starts and tears down
 * the activity and returns the countries it loaded, and serve rewrites the stubbed list file
 * between steps.
 */
package com.obnera.vpn

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.obnera.vpn.services.VpnWorker
import com.obnera.vpn.ui.activities.Main
import com.obnera.vpn.ui.viewmodels.VpnViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServerListTest {
    /**
     * No Compose rule here: each activity is built and destroyed by hand so the app can be started
     * several times in one test.
     */
    @get:Rule
    val stubs = StubsRule()

    private fun runWorker(): ListenableWorker.Result = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        // Uses the app's worker factory so the worker gets its injected dependencies, and calls
        // doWork without WorkManager's scheduling.
        TestListenableWorkerBuilder<VpnWorker>(app).setWorkerFactory(app.workerFactory).build().doWork()
    }

    /** The countries the home screen's view model lists once the app has started. */
    private fun countriesOnStart(): List<String> {
        val controller = Robolectric.buildActivity(Main::class.java).setup()
        val servers = ViewModelProvider(controller.get())[VpnViewModel::class.java].servers
        // Frames run as the main looper's clock moves, so Compose is idle when the activity goes.
        val looper = shadowOf(Looper.getMainLooper())
        // Up to 200 rounds of 20 ms looper time with 25 ms real sleeps, giving background loading
        // time to finish; the loop stops as soon as the list is not empty.
        for (i in 0 until 200) {
            looper.idleFor(Duration.ofMillis(20))
            if (servers.value.isNotEmpty()) break
            Thread.sleep(25)
        }
        // The main looper is run afterwards so the teardown finishes before the next start.
        controller.pause().stop().destroy()
        looper.idleFor(Duration.ofMillis(100))
        return servers.value.map { it.country }
    }

    private fun serve(country: String, expireTime: Long) = stubs.listFile.writeText(
        File("stubs/servers/servers.json").readText().replace("Germany", country).replace("4102444800000", "$expireTime")
    )

    @Test
    fun workerStoresTheListAndAFreshListIsNotFetchedAgain() {
        // The list the worker stored is still fresh, so the start keeps Germany and never sees
        // France.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        serve("France", 4102444800000)
        assertEquals(listOf("Germany", "Japan"), countriesOnStart())
    }

    @Test
    fun failedFetchLeavesTheRowsAndTheWorkerRetries() {
        assertEquals(ListenableWorker.Result.success(), runWorker())
        // Removing the served file makes the fetch fail; the worker asks for a retry and the
        // stored rows stay.
        stubs.listFile.delete()
        assertEquals(ListenableWorker.Result.retry(), runWorker())
        assertEquals(listOf("Germany", "Japan"), countriesOnStart())
    }

    @Test
    fun emptyOrExpiredListIsFetchedOnStart() {
        // The first start loads Germany and Japan into the empty table.
        assertEquals(listOf("Germany", "Japan"), countriesOnStart())
        // The worker stores a list with expireTime 1000; the next start fetches again and sees
        // France instead of Austria.
        serve("Austria", 1000)
        assertEquals(ListenableWorker.Result.success(), runWorker())
        serve("France", 4102444800000)
        assertEquals(listOf("France", "Japan"), countriesOnStart())
    }
}
