/*
 * Creates DashboardNewModel objects by calling the model constructor with a repository taken from
 * the held provider on each get. DaggerDashboardNewComponent calls create to chain this factory
 * into the presenter factory. newInstance takes a repository directly.
 */
package com.zensavia.sds.mvp.dashboardV2;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardNewModel_Factory implements Factory<DashboardNewModel> {
  private final Provider<IRepository> repositoryProvider;

  public DashboardNewModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardNewModel get() {
    return new DashboardNewModel(repositoryProvider.get());
  }

  public static DashboardNewModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new DashboardNewModel_Factory(repositoryProvider);
  }

  public static DashboardNewModel newInstance(IRepository repository) {
    return new DashboardNewModel(repository);
  }
}
