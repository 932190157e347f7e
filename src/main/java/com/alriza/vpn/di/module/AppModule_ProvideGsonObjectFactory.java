/*
 * Supplies Gson: each get call checks the module reference and returns a new default-configured
 * Gson, so callers never share one.
 */
package com.alriza.vpn.di.module;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvideGsonObjectFactory implements Provider {
  public final AppModule module;

  public AppModule_ProvideGsonObjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new Gson();
  }
}
