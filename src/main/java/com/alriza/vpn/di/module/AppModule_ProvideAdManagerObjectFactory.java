/*
 * Supplies the ad manager for injection: each get call builds a new AdManager over its own new
 * UserManager, so no instance is shared.
 */
package com.alriza.vpn.di.module;

import com.alriza.vpn.model.UserManager;
import com.alriza.vpn.utils.AdManager;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvideAdManagerObjectFactory implements Provider {
  public final AppModule module;

  public AppModule_ProvideAdManagerObjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Throws NullPointerException if the factory was given a null module.
    Objects.requireNonNull(module);
    return new AdManager(new UserManager());
  }
}
