/*
 * Builds a WorkingSchedulePageModel from an IRepository. get asks the provider for the repository
 * and passes it to newInstance, which only calls the constructor.
 */
package com.zensavia.sds.mvp.workingSchedule;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingSchedulePageModel_Factory implements Factory<WorkingSchedulePageModel> {
  private final Provider<IRepository> repositoryProvider;

  public WorkingSchedulePageModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkingSchedulePageModel get() {
    // A new model is created on every get. Any sharing of the repository depends on the provider
    // and its scope.
    return newInstance(repositoryProvider.get());
  }

  public static WorkingSchedulePageModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new WorkingSchedulePageModel_Factory(repositoryProvider);
  }

  public static WorkingSchedulePageModel newInstance(IRepository repository) {
    return new WorkingSchedulePageModel(repository);
  }
}
