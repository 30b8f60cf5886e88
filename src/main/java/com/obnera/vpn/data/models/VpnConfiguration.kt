package com.obnera.vpn.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One VPN server of the backend's list; columns in the order VpnDatabase_Impl creates them. */
@Entity(tableName = "table_vpnconfigs")
data class VpnConfiguration(
    val country: String,
    val countryFlagUrl: String,
    val ip: String,
    val sessions: String,
    val upTime: String,
    val speed: String,
    val config: String,
    val score: Int,
    // Epoch milliseconds after which the list is fetched again.
    val expireTime: Long,
    val username: String,
    val password: String,
    val premium: Boolean,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
