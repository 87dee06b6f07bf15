/*
 * Builds a new model around a repository on every get, asking the repository provider each time.
 * `newInstance` does the same from a repository already in hand. Nothing is cached, so reuse
 * depends on how the caller wraps this factory.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreturnedTransferModel_Factory implements Factory<UnreturnedTransferModel> {
  private final Provider<IRepository> repositoryProvider;

  public UnreturnedTransferModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnreturnedTransferModel get() {
    return new UnreturnedTransferModel(repositoryProvider.get());
  }

  public static UnreturnedTransferModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new UnreturnedTransferModel_Factory(repositoryProvider);
  }

  public static UnreturnedTransferModel newInstance(IRepository repository) {
    return new UnreturnedTransferModel(repository);
  }
}
