package com.obnera.vpn.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A profile the user imported; columns in the order VpnDatabase_Impl creates them. */
@Entity(tableName = "table_local_config")
data class LocalConfiguration(
    val profileName: String,
    val userName: String,
    val password: String,
    val config: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
