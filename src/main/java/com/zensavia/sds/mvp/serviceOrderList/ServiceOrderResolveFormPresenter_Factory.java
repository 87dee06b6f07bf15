/*
 * Builds ServiceOrderResolveFormPresenter through its constructor rather than a module method,
 * taking the view, model and scheduler from three providers. get() pulls them in view, model,
 * scheduler order and returns a new presenter each call. newInstance() does the same from values
 * already resolved. No null check is applied to the result here.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderResolveFormPresenter_Factory implements Factory<ServiceOrderResolveFormPresenter> {
  private final Provider<IServiceOrderResolveFormView> viewProvider;

  /**
   * Typed as the model interface, whereas the module-backed presenter factory takes the concrete
   * ServiceOrderResolveFormModel.
   */
  private final Provider<IServiceOrderResolveFormModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ServiceOrderResolveFormPresenter_Factory(
      Provider<IServiceOrderResolveFormView> viewProvider,
      Provider<IServiceOrderResolveFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ServiceOrderResolveFormPresenter get() {
    return new ServiceOrderResolveFormPresenter(
        viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static ServiceOrderResolveFormPresenter_Factory create(
      Provider<IServiceOrderResolveFormView> viewProvider,
      Provider<IServiceOrderResolveFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceOrderResolveFormPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static ServiceOrderResolveFormPresenter newInstance(
      IServiceOrderResolveFormView view,
      IServiceOrderResolveFormModel model,
      SchedulerProvider scheduler) {
    return new ServiceOrderResolveFormPresenter(view, model, scheduler);
  }
}
