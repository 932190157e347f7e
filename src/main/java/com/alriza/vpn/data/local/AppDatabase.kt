package com.alriza.vpn.data.local

import androidx.room.RoomDatabase
import com.alriza.vpn.data.local.repository.dao.CountryDao
import com.alriza.vpn.data.local.repository.dao.LocalSettingsDao
import com.alriza.vpn.data.local.repository.dao.ProductDao
import com.alriza.vpn.data.local.repository.dao.ServerDao
import com.alriza.vpn.data.local.repository.dao.ServerSettingsDao

/**
 * Room generates the concrete subclass and implements each abstract DAO getter; obtain instances
 * through Room's database builder, not by construction.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun serverDao(): ServerDao
    abstract fun serverSettingsDao(): ServerSettingsDao
    abstract fun countryDao(): CountryDao
    abstract fun productDao(): ProductDao
    abstract fun localSettingsDao(): LocalSettingsDao
}
