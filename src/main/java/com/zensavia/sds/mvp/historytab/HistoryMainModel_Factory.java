/*
 * Creates HistoryMainModel objects from an IRepository, either by resolving a stored Provider on
 * each get or, through newInstance, from a repository the caller passes in.
 */
package com.zensavia.sds.mvp.historytab;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryMainModel_Factory implements Factory<HistoryMainModel> {
  private final Provider<IRepository> repositoryProvider;

  public HistoryMainModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryMainModel get() {
    // Each call makes a new model, using whatever repository the Provider returns at that moment.
    return new HistoryMainModel(repositoryProvider.get());
  }

  public static HistoryMainModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new HistoryMainModel_Factory(repositoryProvider);
  }

  /** Proxies {@link HistoryMainModel#HistoryMainModel(IRepository)}. */
  public static HistoryMainModel newInstance(IRepository repository) {
    return new HistoryMainModel(repository);
  }
}
