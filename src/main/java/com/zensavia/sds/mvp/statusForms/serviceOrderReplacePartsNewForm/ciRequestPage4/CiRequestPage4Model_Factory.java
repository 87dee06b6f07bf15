/*
 * Builds a CiRequestPage4Model from an IRepository; get() asks the provider for the repository and
 * returns a new model on every call, while newInstance lets callers that already hold a repository
 * skip the provider.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CiRequestPage4Model_Factory implements Factory<CiRequestPage4Model> {
  private final Provider<IRepository> repositoryProvider;

  public CiRequestPage4Model_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CiRequestPage4Model get() {
    return newInstance(repositoryProvider.get());
  }

  public static CiRequestPage4Model_Factory create(Provider<IRepository> repositoryProvider) {
    return new CiRequestPage4Model_Factory(repositoryProvider);
  }

  public static CiRequestPage4Model newInstance(IRepository repository) {
    return new CiRequestPage4Model(repository);
  }
}
