/*
 * Boots the app under Robolectric and checks its start-up wiring. The Application must be App with
 * its generated Hilt component, WorkManager must use the app's injected worker factory, the
 * VpnWorker unique work must be queued, and the home screen must show the idle status.
 */
package com.obnera.vpn

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.obnera.vpn.services.VpnWorker
import com.obnera.vpn.ui.activities.Main
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The lower order makes StubsRule the outer rule, so its setup runs before the activity is
     * launched.
     */
    @get:Rule(order = 0)
    val stubs = StubsRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<Main>()

    @Test
    fun startsAppSchedulesWorkerAndShowsHome() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("application is ${app.javaClass}", app is App)
        app as App
        assertEquals("com.obnera.vpn.DaggerApp_HiltComponents_SingletonC\$SingletonCImpl", app.generatedComponent().javaClass.name)
        // Identity check: the configuration must hold the very factory instance the app exposes.
        assertTrue(app.workManagerConfiguration.workerFactory === app.workerFactory)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(VpnWorker.NAME).get()
        // Exactly one work item under that name, and it is waiting to run.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
        rule.onNodeWithText("Tap to connect").assertExists()
    }
}
