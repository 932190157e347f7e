/*
 * Supplies a UserManager: each get call checks the module reference and constructs a new
 * UserManager, so two injections receive separate objects.
 */
package com.alriza.vpn.di.module;

import com.alriza.vpn.model.UserManager;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvideUserManagerObjectFactory implements Provider {
  public final AppModule module;

  public AppModule_ProvideUserManagerObjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new UserManager();
  }
}
