/*
 * Creates SOHistoryModel objects from an IRepository. get() asks the repository provider on each
 * call and passes the result to newInstance, so every call yields a new model and nothing is
 * cached here.
 */
package com.zensavia.sds.mvp.soHistory;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SOHistoryModel_Factory implements Factory<SOHistoryModel> {
  private final Provider<IRepository> repositoryProvider;

  public SOHistoryModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SOHistoryModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SOHistoryModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new SOHistoryModel_Factory(repositoryProvider);
  }

  public static SOHistoryModel newInstance(IRepository repository) {
    return new SOHistoryModel(repository);
  }
}
