/*
 * Builds a new SplashViewModel on each get call: two providers supply constructor arguments, then
 * two more fill fields on the finished instance.
 */
package com.alriza.vpn.presentation.splash;

import com.google.gson.Gson;
import com.alriza.vpn.data.repository.DataRepository;
import com.alriza.vpn.model.UserManager;
import com.alriza.vpn.presentation.base.BaseViewModel;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SplashViewModel_Factory implements Provider {
  public final Provider<DataRepository> dataRepositoryProvider;

  public final Provider<CoroutineContext> coroutineContextProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<Gson> gsonProvider;

  public SplashViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider, Provider<UserManager> userManagerProvider,
      Provider<Gson> gsonProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    // Typed as BaseViewModel because the userManager and gson fields set below are reached through
    // that type; nothing is cached, so every call yields a separate view model.
    BaseViewModel instance = new SplashViewModel(dataRepositoryProvider.get(), coroutineContextProvider.get());
    // These fields are set only after the constructor returns, so the constructor would still see
    // them unset.
    instance.userManager = userManagerProvider.get();
    instance.gson = gsonProvider.get();
    return instance;
  }
}
