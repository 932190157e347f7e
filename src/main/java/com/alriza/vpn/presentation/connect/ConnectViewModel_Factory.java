/*
 * Builds a ConnectViewModel on demand. get passes the repository and coroutine context from their
 * providers to the constructor, then fills in the userManager and gson fields it holds as a
 * BaseViewModel. Each get call yields a fresh model.
 */
package com.alriza.vpn.presentation.connect;

import com.google.gson.Gson;
import com.alriza.vpn.data.repository.DataRepository;
import com.alriza.vpn.model.UserManager;
import com.alriza.vpn.presentation.base.BaseViewModel;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ConnectViewModel_Factory implements Provider {
  public final Provider<DataRepository> dataRepositoryProvider;

  public final Provider<CoroutineContext> coroutineContextProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<UserManager> userManagerProvider;

  /**
   * Takes the user manager before Gson, the reverse of the field order above, so call sites must
   * follow this parameter list.
   */
  public ConnectViewModel_Factory(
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
        new ConnectViewModel(dataRepositoryProvider.get(), coroutineContextProvider.get());
    // Assigned only after the constructor returns, so ConnectViewModel's constructor has not yet
    // received these values.
    model.userManager = userManagerProvider.get();
    model.gson = gsonProvider.get();
    return model;
  }
}
