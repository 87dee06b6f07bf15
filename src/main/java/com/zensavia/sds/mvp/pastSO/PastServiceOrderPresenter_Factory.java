/*
 * Builds PastServiceOrderPresenter objects through their constructor. get() takes a view, a model
 * and a scheduler provider from three providers, in that order, and passes them to newInstance,
 * which calls the presenter constructor. Nothing is cached, so each get() makes a new presenter
 * and calls get() once on each of the three providers.
 */
package com.zensavia.sds.mvp.pastSO;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastServiceOrderPresenter_Factory implements Factory<PastServiceOrderPresenter> {
  private final Provider<IPastServiceOrderView> viewProvider;

  /**
   * The model is typed as the interface, so any IPastServiceOrderModel provider fits here,
   * including the module's provideModel factory.
   */
  private final Provider<IPastServiceOrderModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PastServiceOrderPresenter_Factory(Provider<IPastServiceOrderView> viewProvider,
      Provider<IPastServiceOrderModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PastServiceOrderPresenter get() {
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static PastServiceOrderPresenter_Factory create(
      Provider<IPastServiceOrderView> viewProvider,
      Provider<IPastServiceOrderModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PastServiceOrderPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /**
   * newInstance does no null checks, unlike the module's provide methods, so null arguments reach
   * the presenter constructor unchanged.
   */
  public static PastServiceOrderPresenter newInstance(IPastServiceOrderView view,
      IPastServiceOrderModel model, SchedulerProvider schedulerProvider) {
    return new PastServiceOrderPresenter(view, model, schedulerProvider);
  }
}
