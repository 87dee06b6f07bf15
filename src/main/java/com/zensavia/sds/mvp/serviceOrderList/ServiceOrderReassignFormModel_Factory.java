/*
 * Creates ServiceOrderReassignFormModel objects backed by an IRepository. get resolves the
 * repository provider each time and constructs a new model, so separate calls never share a model.
 * newInstance does the same for a caller that already has a repository.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderReassignFormModel_Factory implements Factory<ServiceOrderReassignFormModel> {
  private final Provider<IRepository> repositoryProvider;

  public ServiceOrderReassignFormModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServiceOrderReassignFormModel get() {
    // The repository lookup happens per call, so the provider's scope, not this factory, decides
    // whether models share one repository.
    return new ServiceOrderReassignFormModel(repositoryProvider.get());
  }

  public static ServiceOrderReassignFormModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new ServiceOrderReassignFormModel_Factory(repositoryProvider);
  }

  public static ServiceOrderReassignFormModel newInstance(IRepository repository) {
    return new ServiceOrderReassignFormModel(repository);
  }
}
