/*
 * Supplies ServerDao: each get() fetches the database from dbProvider, asks
 * AppModule.provideServerDao for the DAO, and turns a null answer into a NullPointerException.
 */
package com.alriza.vpn.di.module

import com.alriza.vpn.data.local.AppDatabase
import com.alriza.vpn.data.local.repository.dao.ServerDao
import java.util.Objects
import javax.inject.Provider

class AppModule_ProvideServerDaoFactory(
    val module: AppModule,
    val dbProvider: Provider<AppDatabase>,
) : Provider<ServerDao> {
    override fun get(): ServerDao {
        return Objects.requireNonNull(
            module.provideServerDao(dbProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
