/*
 * Supplies CountryDao to Dagger by taking the database from dbProvider and passing it to
 * AppModule.provideCountryDao.
 */
package com.alriza.vpn.di.module

import com.alriza.vpn.data.local.AppDatabase
import com.alriza.vpn.data.local.repository.dao.CountryDao
import java.util.Objects
import javax.inject.Provider

class AppModule_ProvideCountryDaoFactory(
    val module: AppModule,
    val dbProvider: Provider<AppDatabase>,
) : Provider<CountryDao> {
    override fun get(): CountryDao {
        // A null result throws NullPointerException with this message instead of being injected.
        return Objects.requireNonNull(
            module.provideCountryDao(dbProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
