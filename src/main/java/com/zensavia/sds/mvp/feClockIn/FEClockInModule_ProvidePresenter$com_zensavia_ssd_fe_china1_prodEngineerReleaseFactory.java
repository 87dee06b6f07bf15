/*
 * Wraps FEClockInModule's presenter method as a Factory of IFEClockInPresenter. The component
 * wraps this factory in DoubleCheck, so its get normally runs once per component. Each run pulls a
 * concrete FEClockInModel and a SchedulerProvider from their providers and passes both to the
 * module.
 */
package com.zensavia.sds.mvp.feClockIn;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FEClockInModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IFEClockInPresenter> {
  private final FEClockInModule module;

  /**
   * Typed to the concrete FEClockInModel, so it takes the model factory directly rather than an
   * IFEClockInModel binding.
   */
  private final Provider<FEClockInModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FEClockInModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(FEClockInModule module,
      Provider<FEClockInModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IFEClockInPresenter get() {
    // Resolves the model first and the scheduler second. A failure in either, such as a null
    // scheduler from the application component, surfaces here.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static FEClockInModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      FEClockInModule module, Provider<FEClockInModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new FEClockInModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IFEClockInPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(FEClockInModule instance,
      FEClockInModel model, SchedulerProvider schedulerProvider) {
    // A null presenter from the module becomes a NullPointerException with this message instead of
    // being stored in the activity.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
