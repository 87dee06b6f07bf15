/*
 * Builds InboundReceivePresenter through its constructor from a view, an IInboundReceiveModel and
 * a scheduler. It either pulls all three from providers in get() or takes them directly in
 * newInstance. DaggerInboundReceiveComponent does not take this route; it uses the module's
 * presenter method instead.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboundReceivePresenter_Factory implements Factory<InboundReceivePresenter> {
  private final Provider<IInboundReceiveView> viewProvider;

  private final Provider<IInboundReceiveModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InboundReceivePresenter_Factory(
      Provider<IInboundReceiveView> viewProvider,
      Provider<IInboundReceiveModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InboundReceivePresenter get() {
    // Arguments are resolved in the constructor's order: view, model, then scheduler. Each get()
    // yields a new presenter.
    return new InboundReceivePresenter(
        viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static InboundReceivePresenter_Factory create(
      Provider<IInboundReceiveView> viewProvider,
      Provider<IInboundReceiveModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InboundReceivePresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static InboundReceivePresenter newInstance(
      IInboundReceiveView view, IInboundReceiveModel model, SchedulerProvider schedulerProvider) {
    return new InboundReceivePresenter(view, model, schedulerProvider);
  }
}
