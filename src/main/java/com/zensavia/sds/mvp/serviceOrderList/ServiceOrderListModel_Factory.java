/*
 * Creates ServiceOrderListModel objects around an IRepository. get resolves the repository
 * provider on each call and builds a new model. newInstance takes a repository directly, and
 * create just wraps a provider in a new factory.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderListModel_Factory implements Factory<ServiceOrderListModel> {
  private final Provider<IRepository> repositoryProvider;

  public ServiceOrderListModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServiceOrderListModel get() {
    // The repository is fetched per call, so the model receives whatever instance the provider's
    // scope returns.
    return new ServiceOrderListModel(repositoryProvider.get());
  }

  public static ServiceOrderListModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new ServiceOrderListModel_Factory(repositoryProvider);
  }

  public static ServiceOrderListModel newInstance(IRepository repository) {
    return new ServiceOrderListModel(repository);
  }
}
