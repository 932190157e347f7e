/*
 * Tells Dagger how to build the app's one Room database and hand out its five DAOs, each taken
 * from that injected AppDatabase.
 */
package com.alriza.vpn.di.module

import android.app.Application
import androidx.room.Room
import com.alriza.vpn.data.local.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {
    /**
     * Singleton keeps one instance per component; any schema version change without a migration,
     * up or down, wipes the tables, and main-thread queries are allowed.
     */
    @Provides
    @Singleton
    fun provideDatabase(application: Application) =
        Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            "I2VPN_DB",
        )
            .fallbackToDestructiveMigration()
            .fallbackToDestructiveMigrationOnDowngrade()
            .allowMainThreadQueries()
            .build()

    @Provides
    fun provideCountryDao(db: AppDatabase) = db.countryDao()

    @Provides
    fun provideLocalSettingsDao(db: AppDatabase) = db.localSettingsDao()

    @Provides
    fun provideProductDao(db: AppDatabase) = db.productDao()

    @Provides
    fun provideServerSettingsDao(db: AppDatabase) = db.serverSettingsDao()

    @Provides
    fun provideServerDao(db: AppDatabase) = db.serverDao()
}
