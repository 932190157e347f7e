/*
 * Supplies, on each get, a new factory for disconnect-notification-service injectors bound to the
 * given component, used in its class-keyed injector map.
 */
package com.alriza.vpn.di.component;

import javax.inject.Provider;

public class DisconnectNotificationServiceSubcomponentFactoryProvider
    implements Provider<Object> {
  public final DaggerAppComponent component;

  public DisconnectNotificationServiceSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new DisconnectNotificationServiceSubcomponentFactory(null);
  }
}
