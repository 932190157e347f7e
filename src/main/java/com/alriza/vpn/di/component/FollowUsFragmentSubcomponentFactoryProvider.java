/*
 * Supplies, on each get, a new factory for follow-us-fragment injectors bound to the given
 * component, for use in its class-keyed injector map.
 */
package com.alriza.vpn.di.component;

import javax.inject.Provider;

public class FollowUsFragmentSubcomponentFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public FollowUsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new FollowUsFragmentSubcomponentFactory(null);
  }
}
