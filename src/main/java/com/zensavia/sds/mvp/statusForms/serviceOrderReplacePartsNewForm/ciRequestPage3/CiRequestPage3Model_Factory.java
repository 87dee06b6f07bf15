/*
 * Builds a model by passing a repository to its constructor. get pulls the repository from the
 * provider on every call and creates a new model each time, with no caching.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CiRequestPage3Model_Factory implements Factory<CiRequestPage3Model> {
  private final Provider<IRepository> repositoryProvider;

  public CiRequestPage3Model_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CiRequestPage3Model get() {
    return new CiRequestPage3Model(repositoryProvider.get());
  }

  public static CiRequestPage3Model_Factory create(Provider<IRepository> repositoryProvider) {
    return new CiRequestPage3Model_Factory(repositoryProvider);
  }

  /**
   * Skips providers entirely when the caller already holds a repository.
   */
  public static CiRequestPage3Model newInstance(IRepository repository) {
    return new CiRequestPage3Model(repository);
  }
}
