/*
 * Supplies AppDatabase by passing appProvider's Application to AppModule.provideDatabase on each
 * get(), with no null check here.
 */
package com.alriza.vpn.di.module

import android.app.Application
import com.alriza.vpn.data.local.AppDatabase
import javax.inject.Provider

class AppModule_ProvideDatabaseFactory(
    val module: AppModule,
    val appProvider: Provider<Application>,
) : Provider<AppDatabase> {
    override fun get(): AppDatabase {
        return module.provideDatabase(appProvider.get())
    }
}
