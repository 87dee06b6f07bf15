/*
 * Creates InventoryListingModel instances from a repository. get() asks the stored provider for a
 * repository each time and builds a new model, so no two calls share a model; newInstance does the
 * same with a repository the caller already has.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryListingModel_Factory implements Factory<InventoryListingModel> {
  private final Provider<IRepository> repositoryProvider;

  public InventoryListingModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventoryListingModel get() {
    return new InventoryListingModel(repositoryProvider.get());
  }

  public static InventoryListingModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new InventoryListingModel_Factory(repositoryProvider);
  }

  public static InventoryListingModel newInstance(IRepository repository) {
    return new InventoryListingModel(repository);
  }
}
