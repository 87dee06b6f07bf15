/*
 * Builds CiRequestPage5Model instances from an IRepository: get pulls a repository from the
 * provider for each new model, while newInstance takes one already resolved.
 * DaggerCiRequestPage5Component wires create with its application-level repository provider.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CiRequestPage5Model_Factory implements Factory<CiRequestPage5Model> {
  private final Provider<IRepository> repositoryProvider;

  public CiRequestPage5Model_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CiRequestPage5Model get() {
    // Nothing is cached here, so two get calls return two separate models.
    return new CiRequestPage5Model(repositoryProvider.get());
  }

  public static CiRequestPage5Model_Factory create(Provider<IRepository> repositoryProvider) {
    return new CiRequestPage5Model_Factory(repositoryProvider);
  }

  public static CiRequestPage5Model newInstance(IRepository repository) {
    return new CiRequestPage5Model(repository);
  }
}
