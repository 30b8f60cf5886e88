/*
 * Hosts the app's two screens in one Compose tree on the dark background and switches between
 * HomeScreen and ImportScreen with a single saved flag. Both view models are scoped to the
 * activity, so going back and forth between the screens keeps their state. A connect from the
 * import screen hands the profile's config, user name and password to VpnViewModel.connect and
 * then returns home.
 */
package com.obnera.vpn.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.obnera.vpn.ui.theme.darkBackground
import com.obnera.vpn.ui.viewmodels.ImportViewModel
import com.obnera.vpn.ui.viewmodels.VpnViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Main : Hilt_Main() {
    private val vpnViewModel: VpnViewModel by viewModels()
    private val importViewModel: ImportViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // rememberSaveable keeps the flag across recreation such as rotation, so an open
            // import form stays open.
            var importing by rememberSaveable { mutableStateOf(false) }
            Box(Modifier.fillMaxSize().background(darkBackground)) {
                if (importing) {
                    // Connecting from a profile also closes the import screen, so the user lands
                    // on the home screen and sees the circle's status.
                    ImportScreen(importViewModel, onConnect = {
                        vpnViewModel.connect(it.config, it.userName, it.password)
                        importing = false
                    }, onBack = { importing = false })
                } else {
                    HomeScreen(vpnViewModel, onImport = { importing = true })
                }
            }
        }
    }
}
