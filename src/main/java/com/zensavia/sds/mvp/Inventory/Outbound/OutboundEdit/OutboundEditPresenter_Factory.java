/*
 * Builds OutboundEditPresenter objects from three providers: a view, a model and a scheduler. Each
 * call to get pulls one value from each provider, in that order, and passes them to the
 * constructor, so every call yields a new presenter. create only stores the provider references
 * and resolves nothing until get is called.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboundEditPresenter_Factory implements Factory<OutboundEditPresenter> {
  private final Provider<IOutboundEditView> viewProvider;

  private final Provider<IOutboundEditModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public OutboundEditPresenter_Factory(
      Provider<IOutboundEditView> viewProvider,
      Provider<IOutboundEditModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OutboundEditPresenter get() {
    return new OutboundEditPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static OutboundEditPresenter_Factory create(
      Provider<IOutboundEditView> viewProvider,
      Provider<IOutboundEditModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OutboundEditPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /**
   * Takes values already in hand rather than providers, so no lookup happens. It still builds a
   * fresh presenter on each call.
   */
  public static OutboundEditPresenter newInstance(IOutboundEditView view, IOutboundEditModel model, SchedulerProvider schedulerProvider) {
    return new OutboundEditPresenter(view, model, schedulerProvider);
  }
}
