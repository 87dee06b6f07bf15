/*
 * Creates ServiceOrderOnHoldFormModel instances from a repository. get() asks the repository
 * provider on every call and returns a new model each time. newInstance builds a model from a
 * repository the caller already holds.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderOnHoldFormModel_Factory implements Factory<ServiceOrderOnHoldFormModel> {
  private final Provider<IRepository> repositoryProvider;

  public ServiceOrderOnHoldFormModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServiceOrderOnHoldFormModel get() {
    return new ServiceOrderOnHoldFormModel(repositoryProvider.get());
  }

  public static ServiceOrderOnHoldFormModel_Factory create(
      Provider<IRepository> repositoryProvider) {
    return new ServiceOrderOnHoldFormModel_Factory(repositoryProvider);
  }

  /** Proxies {@link ServiceOrderOnHoldFormModel#ServiceOrderOnHoldFormModel(IRepository)}. */
  public static ServiceOrderOnHoldFormModel newInstance(
      IRepository repository) {
    return new ServiceOrderOnHoldFormModel(repository);
  }
}
