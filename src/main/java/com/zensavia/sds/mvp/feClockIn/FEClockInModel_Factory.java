/*
 * Creates FEClockInModel objects, each built around a repository taken from a provider.
 */
package com.zensavia.sds.mvp.feClockIn;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FEClockInModel_Factory implements Factory<FEClockInModel> {
  private final Provider<IRepository> repositoryProvider;

  public FEClockInModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FEClockInModel get() {
    // No caching: each call builds a new model and fetches the repository again from its provider.
    return new FEClockInModel(repositoryProvider.get());
  }

  public static FEClockInModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new FEClockInModel_Factory(repositoryProvider);
  }

  /**
   * Builds a model directly from a repository already in hand, with no provider involved.
   */
  public static FEClockInModel newInstance(IRepository repository) {
    return new FEClockInModel(repository);
  }
}
