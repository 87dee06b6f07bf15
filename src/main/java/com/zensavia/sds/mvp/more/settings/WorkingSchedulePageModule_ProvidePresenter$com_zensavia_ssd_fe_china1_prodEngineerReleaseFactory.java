/*
 * Wraps the WorkingSchedulePageModule's presenter method as a Factory of
 * IWorkingSchedulePagePresenter. get resolves a WorkingSchedulePageModel and a SchedulerProvider
 * from their providers. It then passes both, with the stored module, to the static helper, which
 * calls the module and rejects a null result. The working schedule component wraps this factory in
 * DoubleCheck, so one presenter and one model are built per component instance.
 */
package com.zensavia.sds.mvp.more.settings;

import com.zensavia.sds.mvp.workingSchedule.IWorkingSchedulePagePresenter;
import com.zensavia.sds.mvp.workingSchedule.WorkingSchedulePageModel;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkingSchedulePageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IWorkingSchedulePagePresenter> {
  private final WorkingSchedulePageModule module;

  /**
   * Supplies the concrete WorkingSchedulePageModel, matching the WorkingSchedulePageModel_Factory
   * passed in by the component, rather than the model interface.
   */
  private final Provider<WorkingSchedulePageModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public WorkingSchedulePageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      WorkingSchedulePageModule module, Provider<WorkingSchedulePageModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IWorkingSchedulePagePresenter get() {
    // The model is resolved before the scheduler. Called without outside caching, every call
    // builds a new model and a new presenter.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static WorkingSchedulePageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      WorkingSchedulePageModule module, Provider<WorkingSchedulePageModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new WorkingSchedulePageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IWorkingSchedulePagePresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      WorkingSchedulePageModule instance, WorkingSchedulePageModel model,
      SchedulerProvider schedulerProvider) {
    // If the module returns a null presenter, this throws NullPointerException with the given
    // message, so a fragment never receives null from this path.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
