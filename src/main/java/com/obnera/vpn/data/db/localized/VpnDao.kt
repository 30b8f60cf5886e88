/*
 * Room DAO for the backend's server list. getAll streams the table ordered by id. replaceAll runs
 * deleteAll and insertAll inside one transaction, so an observer sees either the old list or the
 * new one, never the emptied table between them.
 */
package com.obnera.vpn.data.db.localized

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.obnera.vpn.data.models.VpnConfiguration
import kotlinx.coroutines.flow.Flow

@Dao
interface VpnDao {
    @Query("SELECT * FROM table_vpnconfigs ORDER BY id")
    fun getAll(): Flow<List<VpnConfiguration>>

    @Insert
    suspend fun insertAll(configs: List<VpnConfiguration>)

    @Query("DELETE FROM table_vpnconfigs")
    suspend fun deleteAll()

    /** Swaps the stored server list for [configs] in one transaction. */
    @Transaction
    suspend fun replaceAll(configs: List<VpnConfiguration>) {
        // If insertAll throws, this delete is rolled back along with it.
        deleteAll()
        insertAll(configs)
    }
}
