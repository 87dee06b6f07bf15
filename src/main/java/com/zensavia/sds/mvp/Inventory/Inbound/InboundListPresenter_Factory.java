/*
 * Builds InboundListPresenter instances by calling its constructor with a view, a model and a
 * scheduler provider. get() draws one value from each of the three providers, and every call
 * creates a new presenter; newInstance takes the three values directly. The model provider here is
 * typed to the IInboundListModel interface, while the inbound component's module path uses the
 * concrete InboundListModel.
 */
package com.zensavia.sds.mvp.Inventory.Inbound;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboundListPresenter_Factory implements Factory<InboundListPresenter> {
  private final Provider<IInboundListView> viewProvider;

  private final Provider<IInboundListModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InboundListPresenter_Factory(Provider<IInboundListView> viewProvider,
      Provider<IInboundListModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InboundListPresenter get() {
    // Providers are queried in order: view, model, then scheduler. Nothing is cached here, so
    // whether values are shared depends on the providers passed in.
    return new InboundListPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static InboundListPresenter_Factory create(Provider<IInboundListView> viewProvider,
      Provider<IInboundListModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new InboundListPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static InboundListPresenter newInstance(IInboundListView view, IInboundListModel model,
      SchedulerProvider schedulerProvider) {
    return new InboundListPresenter(view, model, schedulerProvider);
  }
}
