/*
 * Builds CiRequestPage1Model objects for Dagger. get draws a repository from the stored provider
 * and passes it to newInstance, which calls the model's constructor.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CiRequestPage1Model_Factory implements Factory<CiRequestPage1Model> {
  private final Provider<IRepository> repositoryProvider;

  public CiRequestPage1Model_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CiRequestPage1Model get() {
    // Nothing is cached, so every get call constructs a new model with whatever repository the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static CiRequestPage1Model_Factory create(Provider<IRepository> repositoryProvider) {
    return new CiRequestPage1Model_Factory(repositoryProvider);
  }

  public static CiRequestPage1Model newInstance(IRepository repository) {
    return new CiRequestPage1Model(repository);
  }
}
