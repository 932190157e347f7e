/*
 * Supplies DataRepository objects. get builds a new one on each call from one remote repository
 * and one local repository, each fetched from its provider at that moment.
 */
package com.alriza.vpn.data.repository;

import com.alriza.vpn.data.local.repository.LocalRepository;

import javax.inject.Provider;

public final class DataRepository_Factory implements Provider<DataRepository> {
  public final Provider<RemoteRepository> remoteRepositoryProvider;

  public final Provider<LocalRepository> localRepositoryProvider;

  public DataRepository_Factory(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static DataRepository_Factory create(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new DataRepository_Factory(remoteRepositoryProvider, localRepositoryProvider);
  }

  @Override
  public DataRepository get() {
    // The remote provider is asked before the local one, because Java evaluates arguments left to
    // right; the constructor receives them in that same order.
    return new DataRepository(remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }
}
