/*
 * Builds a new ViewModelFactory on each get from the map of view model creators.
 */
package com.alriza.vpn.utils;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Provider<ViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Reads creatorsProvider on every call; nothing is cached here.
    return new ViewModelFactory(creatorsProvider.get());
  }
}
