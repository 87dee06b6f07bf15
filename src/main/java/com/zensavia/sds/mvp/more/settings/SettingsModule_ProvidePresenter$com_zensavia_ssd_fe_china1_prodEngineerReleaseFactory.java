/*
 * Wraps the SettingsModule's presenter method as a Factory of ISettingsPresenter. get resolves a
 * model and a scheduler from their providers and passes both, with the stored module, to the
 * static helper, which calls the module and rejects null. The settings component wraps this
 * factory in DoubleCheck, so under that component the module method runs once.
 */
package com.zensavia.sds.mvp.more.settings;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISettingsPresenter> {
  private final SettingsModule module;

  /**
   * The provider yields the concrete SettingsModel rather than the ISettingsModel interface,
   * matching the SettingsModel_Factory that the component supplies.
   */
  private final Provider<SettingsModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SettingsModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      SettingsModule module, Provider<SettingsModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ISettingsPresenter get() {
    // Java evaluates arguments left to right, so the model is obtained before the scheduler.
    // Without outside caching, each call would build a new SettingsModel and a new presenter.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static SettingsModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      SettingsModule module, Provider<SettingsModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SettingsModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static ISettingsPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      SettingsModule instance, SettingsModel model, SchedulerProvider schedulerProvider) {
    // A null presenter from the module becomes a NullPointerException with this message, so
    // callers can rely on a non-null result.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
