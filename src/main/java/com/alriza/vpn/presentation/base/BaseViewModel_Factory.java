/*
 * Builds a BaseViewModel on demand from four providers. get passes the data repository and
 * coroutine context to the constructor, then assigns the user manager and Gson to the model's
 * fields before returning it. Each get call creates a new model and calls each provider once, so
 * any sharing of dependencies is decided by those providers.
 */
package com.alriza.vpn.presentation.base;

import com.google.gson.Gson;
import com.alriza.vpn.data.repository.DataRepository;
import com.alriza.vpn.model.UserManager;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class BaseViewModel_Factory implements Provider {
  public final Provider<DataRepository> dataRepositoryProvider;

  public final Provider<CoroutineContext> coroutineContextProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<Gson> gsonProvider;

  public BaseViewModel_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Gson> gsonProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    BaseViewModel model =
        new BaseViewModel(dataRepositoryProvider.get(), coroutineContextProvider.get());
    // These fields are set after construction, so the constructor cannot rely on userManager or
    // gson.
    model.userManager = userManagerProvider.get();
    model.gson = gsonProvider.get();
    return model;
  }
}
