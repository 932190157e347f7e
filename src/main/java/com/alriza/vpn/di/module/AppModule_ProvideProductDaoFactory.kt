/*
 * Supplies ProductDao: get() hands dbProvider's database to AppModule.provideProductDao, and a
 * null result throws NullPointerException with a fixed message rather than being injected.
 */
package com.alriza.vpn.di.module

import com.alriza.vpn.data.local.AppDatabase
import com.alriza.vpn.data.local.repository.dao.ProductDao
import java.util.Objects
import javax.inject.Provider

class AppModule_ProvideProductDaoFactory(
    val module: AppModule,
    val dbProvider: Provider<AppDatabase>,
) : Provider<ProductDao> {
    override fun get(): ProductDao {
        return Objects.requireNonNull(
            module.provideProductDao(dbProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
