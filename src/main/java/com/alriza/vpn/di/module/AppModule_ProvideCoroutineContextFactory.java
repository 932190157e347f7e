/*
 * Supplies the main-thread coroutine dispatcher as the coroutine context: get checks the module,
 * then asks Dispatchers for the main dispatcher and returns it.
 */
package com.alriza.vpn.di.module;

import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AppModule_ProvideCoroutineContextFactory implements Provider {
  public final AppModule module;

  public AppModule_ProvideCoroutineContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
    // Fails fast with a NullPointerException instead of injecting null into a binding that callers
    // treat as non-null.
    Objects.requireNonNull(mainDispatcher, "Cannot return null from a non-@Nullable @Provides method");
    return mainDispatcher;
  }
}
