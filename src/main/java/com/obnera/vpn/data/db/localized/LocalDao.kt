/*
 * Room DAO for imported profiles. insert and delete suspend, and delete matches rows by id. getAll
 * is a Flow that emits the whole table again after each change.
 */
package com.obnera.vpn.data.db.localized

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.obnera.vpn.data.models.LocalConfiguration
import kotlinx.coroutines.flow.Flow

@Dao
interface LocalDao {
    @Insert
    suspend fun insert(config: LocalConfiguration)

    @Query("SELECT * FROM table_local_config ORDER BY id")
    fun getAll(): Flow<List<LocalConfiguration>>

    @Delete
    suspend fun delete(config: LocalConfiguration)
}
