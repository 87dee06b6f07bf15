/*
 * Creates ServiceOrderDetailsModel instances from a repository provider. get looks up the
 * repository on each call and constructs a new model, and newInstance builds one from a repository
 * the caller already holds.
 */
package com.zensavia.sds.mvp.serviceOrderDetails;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderDetailsModel_Factory implements Factory<ServiceOrderDetailsModel> {
  private final Provider<IRepository> repositoryProvider;

  public ServiceOrderDetailsModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServiceOrderDetailsModel get() {
    // No caching: each call returns a new model and repeats the repository lookup.
    return newInstance(repositoryProvider.get());
  }

  public static ServiceOrderDetailsModel_Factory create(
      Provider<IRepository> repositoryProvider) {
    return new ServiceOrderDetailsModel_Factory(repositoryProvider);
  }

  public static ServiceOrderDetailsModel newInstance(IRepository repository) {
    return new ServiceOrderDetailsModel(repository);
  }
}
