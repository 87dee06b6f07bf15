/*
 * Builds a CiRequestPage2Model from an IRepository. get asks the repository provider for a value
 * and passes it to newInstance, so each call yields a new model and nothing is cached here.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CiRequestPage2Model_Factory implements Factory<CiRequestPage2Model> {
  private final Provider<IRepository> repositoryProvider;

  public CiRequestPage2Model_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CiRequestPage2Model get() {
    return newInstance(repositoryProvider.get());
  }

  public static CiRequestPage2Model_Factory create(Provider<IRepository> repositoryProvider) {
    return new CiRequestPage2Model_Factory(repositoryProvider);
  }

  // Static route for callers that already hold the repository, skipping the provider.
  public static CiRequestPage2Model newInstance(IRepository repository) {
    return new CiRequestPage2Model(repository);
  }
}
