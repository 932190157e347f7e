/*
 * Declares Room access to the _LOCAL_SETTINGS table: bulk insert returning row ids, reading every
 * row, clearing the table and updating one row by primary key.
 */
package com.alriza.vpn.data.local.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.alriza.vpn.model.LocalSetting

@Dao
interface LocalSettingsDao {
    @Insert
    fun insertAll(vararg settings: LocalSetting): LongArray?

    @Query("SELECT * FROM _LOCAL_SETTINGS")
    fun getAll(): List<LocalSetting>

    @Query("DELETE FROM _LOCAL_SETTINGS")
    fun deleteAll()

    @Update
    fun update(setting: LocalSetting)
}
