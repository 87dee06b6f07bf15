/*
 * Produces the manual sign-off presenter by asking the module, using a model and a scheduler taken
 * from their providers. DaggerManualSignOffComponent wraps the result of create() in DoubleCheck,
 * so there the module method runs once per component. The static helper rejects a null presenter
 * from the module with a NullPointerException carrying the message shown.
 */
package com.zensavia.sds.mvp.manualSignOff;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManualSignOffModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IManualSignOffPresenter> {
  private final ManualSignOffModule module;

  private final Provider<ManualSignOffModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ManualSignOffModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ManualSignOffModule module,
      Provider<ManualSignOffModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IManualSignOffPresenter get() {
    // Both providers are read on each call in argument order, model first and then scheduler; in
    // the component the model provider builds a new ManualSignOffModel each time.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static ManualSignOffModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(
          ManualSignOffModule module,
          Provider<ManualSignOffModel> modelProvider,
          Provider<SchedulerProvider> schedulerProvider) {
    return new ManualSignOffModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static IManualSignOffPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ManualSignOffModule instance, ManualSignOffModel model, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            model, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
