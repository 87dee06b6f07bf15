/*
 * Builds the ISOHistoryPresenter by calling the module's providePresenter with a concrete
 * SOHistoryModel and a SchedulerProvider. get() here pulls a fresh model and scheduler and creates
 * a new presenter on every call. The component wraps this factory in DoubleCheck, so through the
 * component it runs at most once per component instance.
 */
package com.zensavia.sds.mvp.soHistory;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SOHistoryModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISOHistoryPresenter> {
  private final SOHistoryModule module;

  private final Provider<SOHistoryModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SOHistoryModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(SOHistoryModule module,
      Provider<SOHistoryModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ISOHistoryPresenter get() {
    // Both providers are resolved before the module method runs. A failure in either, such as a
    // null repository rejected by the application component provider, surfaces here before any
    // presenter exists.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static SOHistoryModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      SOHistoryModule module, Provider<SOHistoryModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SOHistoryModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static ISOHistoryPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      SOHistoryModule instance, SOHistoryModel model, SchedulerProvider schedulerProvider) {
    // A null presenter from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
