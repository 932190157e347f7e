/*
 * Supplies, on each get, a new factory for settings-fragment injectors bound to the given
 * component, for use in its class-keyed injector map.
 */
package com.alriza.vpn.di.component;

import javax.inject.Provider;

public class SettingsFragmentSubcomponentFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public SettingsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new SettingsFragmentSubcomponentFactory(null);
  }
}
