/*
 * Supplies LocalRepository objects as a javax.inject.Provider that holds one provider for each of
 * the five DAOs it needs. create and the constructor only store the providers. Each get call then
 * fetches a value from every provider and builds a new LocalRepository, so the DAOs are resolved
 * at get time, not when the factory is made.
 */
package com.alriza.vpn.data.local.repository;

import com.alriza.vpn.data.local.repository.dao.CountryDao;
import com.alriza.vpn.data.local.repository.dao.LocalSettingsDao;
import com.alriza.vpn.data.local.repository.dao.ProductDao;
import com.alriza.vpn.data.local.repository.dao.ServerDao;
import com.alriza.vpn.data.local.repository.dao.ServerSettingsDao;

import javax.inject.Provider;

public final class LocalRepository_Factory implements Provider<LocalRepository> {
  public final Provider<CountryDao> countryDaoProvider;

  public final Provider<ServerDao> serverDaoProvider;

  public final Provider<ProductDao> productDaoProvider;

  public final Provider<LocalSettingsDao> localSettingsDaoProvider;

  public final Provider<ServerSettingsDao> serverSettingsDaoProvider;

  /**
   * No provider is called here, so a null provider fails only later, when get dereferences it.
   */
  public LocalRepository_Factory(
      Provider<CountryDao> countryDaoProvider,
      Provider<ServerDao> serverDaoProvider,
      Provider<ProductDao> productDaoProvider,
      Provider<LocalSettingsDao> localSettingsDaoProvider,
      Provider<ServerSettingsDao> serverSettingsDaoProvider) {
    this.countryDaoProvider = countryDaoProvider;
    this.serverDaoProvider = serverDaoProvider;
    this.productDaoProvider = productDaoProvider;
    this.localSettingsDaoProvider = localSettingsDaoProvider;
    this.serverSettingsDaoProvider = serverSettingsDaoProvider;
  }

  /**
   * Same result as calling the constructor, with the same argument order.
   */
  public static LocalRepository_Factory create(
      Provider<CountryDao> countryDaoProvider,
      Provider<ServerDao> serverDaoProvider,
      Provider<ProductDao> productDaoProvider,
      Provider<LocalSettingsDao> localSettingsDaoProvider,
      Provider<ServerSettingsDao> serverSettingsDaoProvider) {
    return new LocalRepository_Factory(countryDaoProvider, serverDaoProvider, productDaoProvider,
        localSettingsDaoProvider, serverSettingsDaoProvider);
  }

  @Override
  public LocalRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order country,
    // server, product, local settings, server settings. Each call returns a new LocalRepository.
    return new LocalRepository(countryDaoProvider.get(), serverDaoProvider.get(),
        productDaoProvider.get(), localSettingsDaoProvider.get(), serverSettingsDaoProvider.get());
  }
}
