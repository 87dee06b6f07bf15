/*
 * Creates inventory homepage models from a repository provider, either lazily through get() or
 * directly through newInstance().
 */
package com.zensavia.sds.mvp.InventoryHomepage;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryHomepageModel_Factory implements Factory<InventoryHomepageModel> {
  private final Provider<IRepository> repositoryProvider;

  public InventoryHomepageModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventoryHomepageModel get() {
    // No caching: each call asks the provider for a repository and constructs a fresh model.
    return new InventoryHomepageModel(repositoryProvider.get());
  }

  public static InventoryHomepageModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new InventoryHomepageModel_Factory(repositoryProvider);
  }

  /**
   * For callers that already hold a repository and need no provider.
   */
  public static InventoryHomepageModel newInstance(IRepository repository) {
    return new InventoryHomepageModel(repository);
  }
}
