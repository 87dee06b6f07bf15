/*
 * Supplies an IInboundListPresenter by passing an InboundListModel and a SchedulerProvider to the
 * InboundListModule's presenter method. get() draws one value from each provider, and the static
 * helper forwards them and rejects a null result. The inbound component wraps this factory in
 * DoubleCheck, so there the module method runs only once per component.
 */
package com.zensavia.sds.mvp.Inventory.Inbound;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboundListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IInboundListPresenter> {
  private final InboundListModule module;

  private final Provider<InboundListModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InboundListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      InboundListModule module, Provider<InboundListModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IInboundListPresenter get() {
    // Both providers are asked on each call, model before scheduler, in the helper's argument
    // order.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static InboundListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      InboundListModule module, Provider<InboundListModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InboundListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IInboundListPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      InboundListModule instance, InboundListModel model, SchedulerProvider schedulerProvider) {
    // A null presenter from the module fails immediately with this message instead of reaching the
    // activity's field.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
