/*
 * Declares Room access to the Server table, whose countryId column ties each server to a Country
 * row.
 */
package com.alriza.vpn.data.local.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.alriza.vpn.model.Server

@Dao
interface ServerDao {

    @Insert
    fun insertAll(vararg server: Server): LongArray

    @Query("SELECT * FROM Server")
    fun getAll(): List<Server>

    @Delete
    fun delete(server: Server)

    @Query("DELETE FROM Server")
    fun deleteAll()

    @Query("SELECT * FROM Server WHERE countryId = :id")
    fun getServersByCountryId(id: Int): List<Server>

    /**
     * Returns null when no server has this id, whereas the list query above returns an empty list
     * when nothing matches.
     */
    @Query("SELECT * FROM Server WHERE id = :id")
    fun getServerById(id: Int): Server?

    @Update
    fun update(server: Server)
}
