/*
 * Declares the app's Room database over five entity tables, with one DAO getter per table; Room
 * generates the concrete class and the DAO code.
 */
package com.alriza.vpn.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.alriza.vpn.data.local.repository.dao.CountryDao
import com.alriza.vpn.data.local.repository.dao.LocalSettingsDao
import com.alriza.vpn.data.local.repository.dao.ProductDao
import com.alriza.vpn.data.local.repository.dao.ServerDao
import com.alriza.vpn.data.local.repository.dao.ServerSettingsDao
import com.alriza.vpn.model.Country
import com.alriza.vpn.model.LocalSetting
import com.alriza.vpn.model.Product
import com.alriza.vpn.model.Server
import com.alriza.vpn.model.ServerSetting

/**
 * Version 1 is the schema version; changing any listed entity needs a version bump and a
 * migration. exportSchema false means no schema file is written.
 */
@Database(
    entities = [Country::class, Server::class, Product::class, LocalSetting::class, ServerSetting::class],
    version = 1,
    exportSchema = false
)
/**
 * Left abstract because Room builds the subclass.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun serverDao(): ServerDao
    abstract fun serverSettingsDao(): ServerSettingsDao
    abstract fun countryDao(): CountryDao
    abstract fun productDao(): ProductDao
    abstract fun localSettingsDao(): LocalSettingsDao
}
