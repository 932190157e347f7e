/*
 * Builds a new ServiceGenerator on each get and then assigns its userManager field from the stored
 * provider.
 */
package com.alriza.vpn.data.remote.controller;

import com.alriza.vpn.model.UserManager;

import javax.inject.Provider;

public final class ServiceGenerator_Factory implements Provider<ServiceGenerator> {
  public final Provider<UserManager> userManagerProvider;

  public ServiceGenerator_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static ServiceGenerator_Factory create(Provider<UserManager> userManagerProvider) {
    return new ServiceGenerator_Factory(userManagerProvider);
  }

  @Override
  public ServiceGenerator get() {
    // userManager is member-injected: the header interceptor reads it on every request.
    ServiceGenerator generator = new ServiceGenerator();
    // The field is assigned only after the no-argument constructor returns, so the constructor
    // never sees this provider's UserManager.
    generator.userManager = userManagerProvider.get();
    return generator;
  }
}
