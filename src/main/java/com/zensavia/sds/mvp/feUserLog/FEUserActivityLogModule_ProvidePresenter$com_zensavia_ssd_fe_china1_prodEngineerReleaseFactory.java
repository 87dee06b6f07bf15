/*
 * Wraps FEUserActivityLogModule's presenter method as a Factory of IFEUserActivityLogPresenter.
 * The component wraps it in DoubleCheck, so get normally runs once per component. Each run
 * resolves a concrete FEUserActivityLogModel and a SchedulerProvider and passes both to the
 * module.
 */
package com.zensavia.sds.mvp.feUserLog;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FEUserActivityLogModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IFEUserActivityLogPresenter> {
  private final FEUserActivityLogModule module;

  /**
   * Declared with the concrete model type, so the component feeds it the model factory directly
   * and not an interface binding.
   */
  private final Provider<FEUserActivityLogModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FEUserActivityLogModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      FEUserActivityLogModule module, Provider<FEUserActivityLogModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IFEUserActivityLogPresenter get() {
    // Resolves the model before the scheduler. A null scheduler from the application component
    // throws inside the scheduler provider, after the model has already been built.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static FEUserActivityLogModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      FEUserActivityLogModule module, Provider<FEUserActivityLogModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FEUserActivityLogModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IFEUserActivityLogPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      FEUserActivityLogModule instance, FEUserActivityLogModel model,
      SchedulerProvider schedulerProvider) {
    // A null presenter from the module is turned into a NullPointerException with this message, so
    // the activity never receives null through this path.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
