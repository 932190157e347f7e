/*
 * Supplies, on each get, a new factory for splash-activity injectors bound to the given component,
 * for use in its class-keyed injector map.
 */
package com.alriza.vpn.di.component;

import javax.inject.Provider;

public class SplashActivitySubcomponentFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public SplashActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new SplashActivitySubcomponentFactory(null);
  }
}
