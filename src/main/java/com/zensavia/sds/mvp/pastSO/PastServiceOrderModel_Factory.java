/*
 * Creates PastServiceOrderModel instances. get() asks the provider for a repository each time and
 * passes it to newInstance, so every call returns a new model.
 */
package com.zensavia.sds.mvp.pastSO;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastServiceOrderModel_Factory implements Factory<PastServiceOrderModel> {
  private final Provider<IRepository> repositoryProvider;

  public PastServiceOrderModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PastServiceOrderModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PastServiceOrderModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new PastServiceOrderModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the model without going through a
   * provider.
   */
  public static PastServiceOrderModel newInstance(IRepository repository) {
    return new PastServiceOrderModel(repository);
  }
}
