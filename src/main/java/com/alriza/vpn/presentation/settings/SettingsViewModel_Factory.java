/*
 * Builds a SettingsViewModel on demand. The repository and coroutine context go to its
 * constructor, and get then assigns the user manager and Gson to fields declared on BaseViewModel.
 * Nothing is cached, so every call makes a new model and asks each of the four providers once.
 */
package com.alriza.vpn.presentation.settings;

import com.google.gson.Gson;
import com.alriza.vpn.data.repository.DataRepository;
import com.alriza.vpn.model.UserManager;
import com.alriza.vpn.presentation.base.BaseViewModel;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SettingsViewModel_Factory implements Provider {
  public final Provider<DataRepository> dataRepositoryProvider;

  public final Provider<CoroutineContext> coroutineContextProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<UserManager> userManagerProvider;

  /**
   * Takes user manager before Gson, the reverse of the field declarations, so call sites must
   * match this order.
   */
  public SettingsViewModel_Factory(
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
        new SettingsViewModel(dataRepositoryProvider.get(), coroutineContextProvider.get());
    // Set only after the constructor returns, so the SettingsViewModel constructor cannot use
    // userManager or gson.
    model.userManager = userManagerProvider.get();
    model.gson = gsonProvider.get();
    return model;
  }
}
