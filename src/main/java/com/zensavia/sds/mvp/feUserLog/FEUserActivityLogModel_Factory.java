/*
 * Creates FEUserActivityLogModel objects, each built around a repository taken from a provider.
 */
package com.zensavia.sds.mvp.feUserLog;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FEUserActivityLogModel_Factory implements Factory<FEUserActivityLogModel> {
  private final Provider<IRepository> repositoryProvider;

  public FEUserActivityLogModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FEUserActivityLogModel get() {
    // Nothing is cached: every call constructs a new model and fetches the repository again.
    return new FEUserActivityLogModel(repositoryProvider.get());
  }

  public static FEUserActivityLogModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new FEUserActivityLogModel_Factory(repositoryProvider);
  }

  /**
   * Constructs a model from a repository already resolved, bypassing the provider.
   */
  public static FEUserActivityLogModel newInstance(IRepository repository) {
    return new FEUserActivityLogModel(repository);
  }
}
