/*
 * Produces ServiceOrderResolveFormModel objects around an IRepository. get resolves the repository
 * provider on each call and constructs a new model. newInstance does the same for a caller holding
 * a repository, and create just wraps the provider in a new factory.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderResolveFormModel_Factory implements Factory<ServiceOrderResolveFormModel> {
  private final Provider<IRepository> repositoryProvider;

  public ServiceOrderResolveFormModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServiceOrderResolveFormModel get() {
    // The repository is looked up per call, so its provider's scope decides whether models share
    // one.
    return new ServiceOrderResolveFormModel(repositoryProvider.get());
  }

  public static ServiceOrderResolveFormModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new ServiceOrderResolveFormModel_Factory(repositoryProvider);
  }

  public static ServiceOrderResolveFormModel newInstance(IRepository repository) {
    return new ServiceOrderResolveFormModel(repository);
  }
}
