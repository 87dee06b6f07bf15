/*
 * Supplies an IOutboundListPresenter by passing an OutboundListModel and a SchedulerProvider to
 * OutboundListingModule's presenter-providing method. get() takes one value from each provider,
 * model first, then scheduler, and forwards them to the static helper, which calls the module and
 * rejects a null result. DaggerOutboundListingComponent wraps this factory in DoubleCheck. Its
 * model and scheduler providers are therefore read only while building the one presenter that
 * component keeps.
 */
package com.zensavia.sds.mvp.Inventory.Outbound;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundListingModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IOutboundListPresenter> {
  private final OutboundListingModule module;

  private final Provider<OutboundListModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public OutboundListingModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      OutboundListingModule module, Provider<OutboundListModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IOutboundListPresenter get() {
    // Because the model comes from OutboundListModel_Factory, each call here builds a new
    // OutboundListModel before the module is asked for a presenter.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static OutboundListingModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      OutboundListingModule module, Provider<OutboundListModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OutboundListingModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  // If the module returns null, this throws NullPointerException with the message below, so the
  // presenter handed out is never null.
  public static IOutboundListPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      OutboundListingModule module, OutboundListModel model, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(module.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
