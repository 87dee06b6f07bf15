/*
 * Creates InventoryTransferModel instances from a repository, either by resolving the stored
 * provider on each get or, through newInstance, from a repository the caller already holds.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryTransferModel_Factory implements Factory<InventoryTransferModel> {
  private final Provider<IRepository> repositoryProvider;

  public InventoryTransferModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventoryTransferModel get() {
    // Nothing is cached: each call asks the provider for a repository and returns a new model.
    return new InventoryTransferModel(repositoryProvider.get());
  }

  public static InventoryTransferModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new InventoryTransferModel_Factory(repositoryProvider);
  }

  public static InventoryTransferModel newInstance(IRepository repository) {
    return new InventoryTransferModel(repository);
  }
}
