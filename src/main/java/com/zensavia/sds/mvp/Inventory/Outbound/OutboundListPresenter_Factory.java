/*
 * Builds OutboundListPresenter objects by calling its constructor with a view, a model and a
 * SchedulerProvider. get() reads the three providers in the order view, model, scheduler and
 * constructs a fresh presenter on each call, with nothing cached. newInstance does the same from
 * values already at hand. This path needs a view provider and accepts any IOutboundListModel. The
 * module presenter factory used by DaggerOutboundListingComponent takes neither of these.
 */
package com.zensavia.sds.mvp.Inventory.Outbound;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundListPresenter_Factory implements Factory<OutboundListPresenter> {
  private final Provider<IOutboundListView> viewProvider;

  private final Provider<IOutboundListModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public OutboundListPresenter_Factory(Provider<IOutboundListView> viewProvider,
      Provider<IOutboundListModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OutboundListPresenter get() {
    // An exception from any provider stops construction before the presenter exists; providers
    // later in the order are then not asked.
    return new OutboundListPresenter(
        viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static OutboundListPresenter_Factory create(
      Provider<IOutboundListView> viewProvider,
      Provider<IOutboundListModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OutboundListPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static OutboundListPresenter newInstance(IOutboundListView view, IOutboundListModel model,
      SchedulerProvider schedulerProvider) {
    return new OutboundListPresenter(view, model, schedulerProvider);
  }
}
