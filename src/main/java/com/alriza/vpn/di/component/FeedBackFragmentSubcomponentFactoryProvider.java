/*
 * Supplies, on each get, a new factory for feedback-fragment injectors bound to the given
 * component, for use in its class-keyed injector map.
 */
package com.alriza.vpn.di.component;

import javax.inject.Provider;

public class FeedBackFragmentSubcomponentFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public FeedBackFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new FeedBackFragmentSubcomponentFactory(null);
  }
}
