/*
 * Supplies, on each get, a new factory for terms-and-privacy fragment injectors bound to the given
 * component, for its class-keyed injector map.
 */
package com.alriza.vpn.di.component;

import javax.inject.Provider;

public class TermsPrivacyFragmentSubcomponentFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public TermsPrivacyFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new TermsPrivacyFragmentSubcomponentFactory(null);
  }
}
