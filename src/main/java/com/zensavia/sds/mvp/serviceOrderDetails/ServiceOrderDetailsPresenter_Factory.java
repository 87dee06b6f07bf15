/*
 * Builds ServiceOrderDetailsPresenter objects from three providers: get() asks the view, model and
 * scheduler providers for one value each, on every call, and passes them to the presenter
 * constructor. newInstance skips the providers and takes the three values directly.
 */
package com.zensavia.sds.mvp.serviceOrderDetails;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderDetailsPresenter_Factory implements Factory<ServiceOrderDetailsPresenter> {
  private final Provider<IServiceOrderDetailsView> viewProvider;

  private final Provider<IServiceOrderDetailsModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ServiceOrderDetailsPresenter_Factory(Provider<IServiceOrderDetailsView> viewProvider,
      Provider<IServiceOrderDetailsModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ServiceOrderDetailsPresenter get() {
    // Nothing is cached here, so each call returns a new presenter and calls get() on all three
    // providers again. Any single-instance behaviour must come from whatever wraps this factory.
    return new ServiceOrderDetailsPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static ServiceOrderDetailsPresenter_Factory create(
      Provider<IServiceOrderDetailsView> viewProvider,
      Provider<IServiceOrderDetailsModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceOrderDetailsPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static ServiceOrderDetailsPresenter newInstance(IServiceOrderDetailsView view,
      IServiceOrderDetailsModel model, SchedulerProvider schedulerProvider) {
    return new ServiceOrderDetailsPresenter(view, model, schedulerProvider);
  }
}
