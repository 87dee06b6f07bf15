/*
 * Sets a WorkingSchedulePageFragment's presenter field. injectMembers takes a value from the
 * provider and hands it to injectPresenter, which can also be called directly with a ready
 * presenter.
 */
package com.zensavia.sds.mvp.workingSchedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkingSchedulePageFragment_MembersInjector implements MembersInjector<WorkingSchedulePageFragment> {
  private final Provider<IWorkingSchedulePagePresenter> presenterProvider;

  public WorkingSchedulePageFragment_MembersInjector(
      Provider<IWorkingSchedulePagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkingSchedulePageFragment> create(
      Provider<IWorkingSchedulePagePresenter> presenterProvider) {
    return new WorkingSchedulePageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkingSchedulePageFragment instance) {
    // The provider is asked on every injection, so each fragment gets whatever the provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WorkingSchedulePageFragment instance,
      IWorkingSchedulePagePresenter presenter) {
    instance.presenter = presenter;
  }
}
