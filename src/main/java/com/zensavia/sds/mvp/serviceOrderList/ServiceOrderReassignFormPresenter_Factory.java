/*
 * Builds ServiceOrderReassignFormPresenter instances directly from view, model-interface and
 * scheduler providers. On every call, get asks each provider for a value in view, model, scheduler
 * order and passes them to the constructor, giving a new presenter each time. newInstance takes
 * the three objects directly. create and the constructor only store the providers and resolve
 * nothing.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderReassignFormPresenter_Factory implements Factory<ServiceOrderReassignFormPresenter> {
  private final Provider<IServiceOrderReassignFormView> viewProvider;

  /**
   * Interface-typed, whereas the module's presenter path needs the concrete
   * ServiceOrderReassignFormModel.
   */
  private final Provider<IServiceOrderReassignFormModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ServiceOrderReassignFormPresenter_Factory(
      Provider<IServiceOrderReassignFormView> viewProvider,
      Provider<IServiceOrderReassignFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ServiceOrderReassignFormPresenter get() {
    // No null check is made here, so the constructor receives whatever the providers supply.
    return new ServiceOrderReassignFormPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static ServiceOrderReassignFormPresenter_Factory create(
      Provider<IServiceOrderReassignFormView> viewProvider,
      Provider<IServiceOrderReassignFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceOrderReassignFormPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static ServiceOrderReassignFormPresenter newInstance(IServiceOrderReassignFormView view, IServiceOrderReassignFormModel model, SchedulerProvider schedulerProvider) {
    return new ServiceOrderReassignFormPresenter(view, model, schedulerProvider);
  }
}
