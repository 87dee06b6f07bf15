/*
 * Constructs ServiceOrderListPresenter directly from a view, a model interface and a scheduler
 * provider. On every call, get resolves all three providers in view, model, scheduler order and
 * passes them to the constructor, so each call creates a new presenter. newInstance skips the
 * providers for callers that already hold the three objects. create only stores the providers.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderListPresenter_Factory implements Factory<ServiceOrderListPresenter> {
  private final Provider<IServiceOrderListView> viewProvider;

  /**
   * Typed to the interface, unlike the module's presenter path, which takes the concrete
   * ServiceOrderListModel.
   */
  private final Provider<IServiceOrderListModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ServiceOrderListPresenter_Factory(
      Provider<IServiceOrderListView> viewProvider,
      Provider<IServiceOrderListModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ServiceOrderListPresenter get() {
    // No null check is applied here, so the constructor receives whatever the providers return.
    return new ServiceOrderListPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static ServiceOrderListPresenter_Factory create(
      Provider<IServiceOrderListView> viewProvider,
      Provider<IServiceOrderListModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceOrderListPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static ServiceOrderListPresenter newInstance(IServiceOrderListView view, IServiceOrderListModel model, SchedulerProvider schedulerProvider) {
    return new ServiceOrderListPresenter(view, model, schedulerProvider);
  }
}
