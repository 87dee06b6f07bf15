/*
 * Exposes the WorkingSchedulePageModule's view method as a Factory of IWorkingSchedulePageView,
 * using only the stored module.
 */
package com.zensavia.sds.mvp.more.settings;

import com.zensavia.sds.mvp.workingSchedule.IWorkingSchedulePageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkingSchedulePageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IWorkingSchedulePageView> {
  private final WorkingSchedulePageModule module;

  public WorkingSchedulePageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      WorkingSchedulePageModule module) {
    this.module = module;
  }

  @Override
  public IWorkingSchedulePageView get() {
    // There are no providers to resolve, and each call defers to the module, so any reuse of a
    // view depends on the module's own implementation.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static WorkingSchedulePageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      WorkingSchedulePageModule module) {
    return new WorkingSchedulePageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IWorkingSchedulePageView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      WorkingSchedulePageModule instance) {
    // A null view from the module is converted into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
