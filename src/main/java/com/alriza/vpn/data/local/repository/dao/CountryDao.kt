/*
 * Declares Room queries for the Country table; getCountryByServerIp reaches it through the Server
 * table's countryId column.
 */
package com.alriza.vpn.data.local.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.alriza.vpn.model.Country

@Dao
interface CountryDao {

    @Insert
    fun insertAll(vararg country: Country): LongArray

    @Query("SELECT * FROM Country")
    fun getAll(): List<Country>

    @Delete
    fun delete(country: Country)

    @Update
    fun update(country: Country)

    @Query("DELETE FROM Country")
    fun deleteAll()

    @Query("SELECT * FROM Country WHERE id = :id")
    fun getCountryById(id: Int): Country

    /**
     * Both arguments are LIKE patterns, so % and _ are wildcards and ASCII case is ignored; with
     * several matches the first row comes back.
     */
    @Query("SELECT * FROM Country WHERE Id IN (SELECT countryId FROM Server WHERE ip LIKE :ip) AND name NOT LIKE :excludeCountry")
    fun getCountryByServerIp(ip: String, excludeCountry: String): Country?
}
