/*
 * Supplies ServerSettingsDao to Dagger: each get() takes the database from dbProvider, hands it to
 * AppModule.provideServerSettingsDao, and throws NullPointerException with a fixed message if that
 * returns null.
 */
package com.alriza.vpn.di.module

import com.alriza.vpn.data.local.AppDatabase
import com.alriza.vpn.data.local.repository.dao.ServerSettingsDao
import java.util.Objects
import javax.inject.Provider

class AppModule_ProvideServerSettingsDaoFactory(
    val module: AppModule,
    val dbProvider: Provider<AppDatabase>,
) : Provider<ServerSettingsDao> {
    override fun get(): ServerSettingsDao {
        return Objects.requireNonNull(
            module.provideServerSettingsDao(dbProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
