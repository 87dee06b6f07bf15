/*
 * Builds ManualSignOffModel instances: get() asks the repository provider and passes the result to
 * newInstance, which calls the constructor, so each get() yields a new model unless the caller
 * caches it.
 */
package com.zensavia.sds.mvp.manualSignOff;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualSignOffModel_Factory implements Factory<ManualSignOffModel> {
  private final Provider<IRepository> repositoryProvider;

  public ManualSignOffModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManualSignOffModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ManualSignOffModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new ManualSignOffModel_Factory(repositoryProvider);
  }

  public static ManualSignOffModel newInstance(IRepository repository) {
    return new ManualSignOffModel(repository);
  }
}
