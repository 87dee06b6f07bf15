/*
 * Produces an IInboundReceivePresenter by calling InboundReceiveModule's providePresenter method
 * with a model and a scheduler taken from their providers. DaggerInboundReceiveComponent wraps the
 * factory returned by create in DoubleCheck, so there get() runs once per component.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboundReceiveModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IInboundReceivePresenter> {
  private final InboundReceiveModule module;

  private final Provider<InboundReceiveModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InboundReceiveModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      InboundReceiveModule module, Provider<InboundReceiveModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IInboundReceivePresenter get() {
    // Both providers are read on each call, so the component's model provider builds a new
    // InboundReceiveModel every time this runs.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(),schedulerProvider.get());
  }

  public static InboundReceiveModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(
          InboundReceiveModule module, Provider<InboundReceiveModel> modelProvider,
          Provider<SchedulerProvider> schedulerProvider) {
    return new InboundReceiveModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static IInboundReceivePresenter
      providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
          InboundReceiveModule instance, InboundReceiveModel model,SchedulerProvider schedulerProvider) {
    // A null result from the module throws NullPointerException with this message, which keeps
    // null out of the activity's presenter field.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model,schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
