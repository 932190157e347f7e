/*
 * Declares Room access to the PRODUCTS table; insertAll returns one new row id per product, while
 * update and delete find their row by primary key.
 */
package com.alriza.vpn.data.local.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.alriza.vpn.model.Product

@Dao
interface ProductDao {
    @Insert
    fun insertAll(vararg product: Product): LongArray

    @Query("SELECT * FROM PRODUCTS")
    fun getAll(): List<Product>

    @Delete
    fun delete(product: Product)

    @Query("DELETE FROM PRODUCTS")
    fun deleteAll()

    @Update
    fun update(product: Product)
}
