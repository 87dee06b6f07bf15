/*
 * Builds UnreturnedModel objects from an IRepository. get pulls a repository from the stored
 * provider and constructs a model, while newInstance takes a repository the caller already has.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreturnedModel_Factory implements Factory<UnreturnedModel> {
  private final Provider<IRepository> repositoryProvider;

  public UnreturnedModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnreturnedModel get() {
    // Nothing is cached, so two get calls produce two distinct models, each with a freshly fetched
    // repository.
    return new UnreturnedModel(repositoryProvider.get());
  }

  public static UnreturnedModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new UnreturnedModel_Factory(repositoryProvider);
  }

  public static UnreturnedModel newInstance(IRepository repository) {
    return new UnreturnedModel(repository);
  }
}
