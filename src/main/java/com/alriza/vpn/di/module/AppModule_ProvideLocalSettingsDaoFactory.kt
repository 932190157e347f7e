/*
 * Supplies LocalSettingsDao to Dagger: each get() pulls the database from dbProvider, asks
 * AppModule for the DAO, and throws NullPointerException with a fixed message if that is null.
 */
package com.alriza.vpn.di.module

import com.alriza.vpn.data.local.AppDatabase
import com.alriza.vpn.data.local.repository.dao.LocalSettingsDao
import java.util.Objects
import javax.inject.Provider

class AppModule_ProvideLocalSettingsDaoFactory(
    val module: AppModule,
    val dbProvider: Provider<AppDatabase>,
) : Provider<LocalSettingsDao> {
    override fun get(): LocalSettingsDao {
        return Objects.requireNonNull(
            module.provideLocalSettingsDao(dbProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
