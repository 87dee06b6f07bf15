/*
 * Builds DashboardModel objects by taking an IRepository from the held provider on each get call
 * and passing it to the model constructor. newInstance does the same for callers that already hold
 * a repository. Each get returns a new model, never a cached one.
 */
package com.zensavia.sds.mvp.dashboard;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardModel_Factory implements Factory<DashboardModel> {
  private final Provider<IRepository> repositoryProvider;

  public DashboardModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardModel get() {
    return new DashboardModel(repositoryProvider.get());
  }

  public static DashboardModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new DashboardModel_Factory(repositoryProvider);
  }

  public static DashboardModel newInstance(IRepository repository) {
    return new DashboardModel(repository);
  }
}
