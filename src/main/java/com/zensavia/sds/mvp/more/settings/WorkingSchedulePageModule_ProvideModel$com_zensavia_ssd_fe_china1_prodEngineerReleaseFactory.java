/*
 * Adapts the WorkingSchedulePageModule's model method into a Factory of IWorkingSchedulePageModel.
 * get pulls a repository from its provider and hands it, with the stored module, to the static
 * helper. The helper invokes the module and turns a null result into an exception. The module
 * lives in the settings package, while the model interface it produces belongs to the working
 * schedule package.
 */
package com.zensavia.sds.mvp.more.settings;

import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.mvp.workingSchedule.IWorkingSchedulePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkingSchedulePageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IWorkingSchedulePageModel> {
  private final WorkingSchedulePageModule module;

  private final Provider<IRepository> repositoryProvider;

  public WorkingSchedulePageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      WorkingSchedulePageModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IWorkingSchedulePageModel get() {
    // The repository provider and the module are consulted on every call. The factory keeps no
    // result of its own.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static WorkingSchedulePageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      WorkingSchedulePageModule module, Provider<IRepository> repositoryProvider) {
    return new WorkingSchedulePageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IWorkingSchedulePageModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      WorkingSchedulePageModule instance, IRepository repository) {
    // A null model returned by the module triggers a NullPointerException with this message rather
    // than flowing into a presenter.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
