/*
 * Room database holding the server list and the imported profiles as its two tables, at schema
 * version 1. Each abstract getter returns the DAO that VpnModule provides for injection.
 */
package com.obnera.vpn.data.db.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obnera.vpn.data.db.localized.LocalDao
import com.obnera.vpn.data.db.localized.VpnDao
import com.obnera.vpn.data.models.LocalConfiguration
import com.obnera.vpn.data.models.VpnConfiguration

@Database(entities = [VpnConfiguration::class, LocalConfiguration::class], version = 1, exportSchema = false)
abstract class VpnDatabase : RoomDatabase() {
    abstract fun getVPNDao(): VpnDao

    abstract fun getLocalDao(): LocalDao
}
