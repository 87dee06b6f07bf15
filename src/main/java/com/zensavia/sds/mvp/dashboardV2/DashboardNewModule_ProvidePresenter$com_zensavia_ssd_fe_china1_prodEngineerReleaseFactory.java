/*
 * Builds the dashboard V2 presenter through the module's providePresenter method, taking a
 * concrete DashboardNewModel and a SchedulerProvider from their providers.
 * DaggerDashboardNewComponent wraps this factory in DoubleCheck, so there get runs once per
 * component. Used without that wrapper, each get asks the module again. The static helper rejects
 * a null result with an exception instead of returning it.
 */
package com.zensavia.sds.mvp.dashboardV2;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardNewModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IDashboardNewPresenter> {
  private final DashboardNewModule module;

  private final Provider<DashboardNewModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DashboardNewModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      DashboardNewModule module, Provider<DashboardNewModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IDashboardNewPresenter get() {
    // The model provider is resolved before the scheduler provider, so on each call the model is
    // built first.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static DashboardNewModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      DashboardNewModule module, Provider<DashboardNewModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DashboardNewModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IDashboardNewPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      DashboardNewModule instance, DashboardNewModel model, SchedulerProvider schedulerProvider) {
    // Fails with a NullPointerException and this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
