/*
 * Builds a ServiceOrderOnHoldFormPresenter from a view, a model interface and a scheduler
 * provider. get() resolves all three providers on every call, in view, model, scheduler order, and
 * returns a new presenter each time. newInstance builds one from values already resolved.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderOnHoldFormPresenter_Factory implements Factory<ServiceOrderOnHoldFormPresenter> {
  private final Provider<IServiceOrderOnHoldFormView> viewProvider;

  private final Provider<IServiceOrderOnHoldFormModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ServiceOrderOnHoldFormPresenter_Factory(
      Provider<IServiceOrderOnHoldFormView> viewProvider,
      Provider<IServiceOrderOnHoldFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ServiceOrderOnHoldFormPresenter get() {
    // Every call constructs a new presenter. The provided values go straight to the constructor
    // without null checks, and nothing is cached.
    return new ServiceOrderOnHoldFormPresenter(
        viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static ServiceOrderOnHoldFormPresenter_Factory create(
      Provider<IServiceOrderOnHoldFormView> viewProvider,
      Provider<IServiceOrderOnHoldFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceOrderOnHoldFormPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /**
   * Proxies {@link ServiceOrderOnHoldFormPresenter#ServiceOrderOnHoldFormPresenter(
   *IServiceOrderOnHoldFormView, IServiceOrderOnHoldFormModel, SchedulerProvider)}.
   */
  public static ServiceOrderOnHoldFormPresenter newInstance(
      IServiceOrderOnHoldFormView view,
      IServiceOrderOnHoldFormModel model,
      SchedulerProvider schedulerProvider) {
    // Same construction as get(), but the caller supplies the view, model and scheduler instead of
    // having them pulled from providers.
    return new ServiceOrderOnHoldFormPresenter(view, model, schedulerProvider);
  }
}
