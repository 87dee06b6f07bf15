/*
 * Supplies an IOutboundEditPresenter by calling OutboundEditModule's presenter-providing method
 * with an OutboundEditModel and a SchedulerProvider. get() pulls one value from each provider per
 * call and forwards them, with the module, to the static helper. That helper makes the call and
 * checks the result for null. DaggerOutboundEditComponent wraps this factory in DoubleCheck, so in
 * that component the first successful result is kept and reused.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundEditModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IOutboundEditPresenter> {
  private final OutboundEditModule module;

  private final Provider<OutboundEditModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public OutboundEditModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      OutboundEditModule module, Provider<OutboundEditModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IOutboundEditPresenter get() {
    // The model is requested before the scheduler. If either provider throws, the module is never
    // called.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static OutboundEditModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      OutboundEditModule module, Provider<OutboundEditModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OutboundEditModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  // A null from the module becomes a NullPointerException carrying the message below, so a caller
  // of this helper never receives a null presenter.
  public static IOutboundEditPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      OutboundEditModule module, OutboundEditModel model, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(module.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
