/*
 * Declares Room access to the _SERVER_SETTINGS table: bulk insert returning row ids, reading every
 * row, clearing the table and updating a row by primary key.
 */
package com.alriza.vpn.data.local.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.alriza.vpn.model.ServerSetting

@Dao
interface ServerSettingsDao {
    @Insert
    fun insertAll(vararg settings: ServerSetting): LongArray?

    @Query("SELECT * FROM _SERVER_SETTINGS")
    fun getAll(): List<ServerSetting>

    @Query("DELETE FROM _SERVER_SETTINGS")
    fun deleteAll()

    @Update
    fun update(settings: ServerSetting)
}
