/*
 * Supplies RemoteRepository objects. get builds a new one on each call from a ServiceGenerator and
 * a Gson, both fetched from their providers only then.
 */
package com.alriza.vpn.data.repository;

import com.google.gson.Gson;
import com.alriza.vpn.data.remote.controller.ServiceGenerator;

import javax.inject.Provider;

public final class RemoteRepository_Factory implements Provider<RemoteRepository> {
  public final Provider<ServiceGenerator> serviceGeneratorProvider;

  public final Provider<Gson> gsonProvider;

  public RemoteRepository_Factory(
      Provider<ServiceGenerator> serviceGeneratorProvider, Provider<Gson> gsonProvider) {
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RemoteRepository_Factory create(
      Provider<ServiceGenerator> serviceGeneratorProvider, Provider<Gson> gsonProvider) {
    return new RemoteRepository_Factory(serviceGeneratorProvider, gsonProvider);
  }

  @Override
  public RemoteRepository get() {
    // The ServiceGenerator provider is asked first, then the Gson provider, and each call builds a
    // new RemoteRepository.
    return new RemoteRepository(serviceGeneratorProvider.get(), gsonProvider.get());
  }
}
