/*
 * Builds FEUserActivityLogPresenter instances for Dagger by taking a view, a model and a scheduler
 * provider from three injected Providers and passing them to the presenter's constructor. create
 * wraps the three Providers in a factory. get resolves them on every call, and newInstance skips
 * the Providers for callers that already hold the objects.
 */
package com.zensavia.sds.mvp.feUserLog;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FEUserActivityLogPresenter_Factory implements Factory<FEUserActivityLogPresenter> {
  private final Provider<IFEUserActivityLogView> viewProvider;

  private final Provider<IFEUserActivityLogModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FEUserActivityLogPresenter_Factory(
      Provider<IFEUserActivityLogView> viewProvider,
      Provider<IFEUserActivityLogModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FEUserActivityLogPresenter get() {
    // Each call builds a new presenter, fetching its arguments in view, model, scheduler order.
    // Whether two presenters share those objects depends only on what the supplied Providers
    // return.
    return new FEUserActivityLogPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static FEUserActivityLogPresenter_Factory create(
      Provider<IFEUserActivityLogView> viewProvider,
      Provider<IFEUserActivityLogModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FEUserActivityLogPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /** Proxies {@link FEUserActivityLogPresenter#FEUserActivityLogPresenter(IFEUserActivityLogView, IFEUserActivityLogModel, SchedulerProvider)}. */
  public static FEUserActivityLogPresenter newInstance(
      IFEUserActivityLogView view,
      IFEUserActivityLogModel model,
      SchedulerProvider schedulerProvider) {
    return new FEUserActivityLogPresenter(view, model, schedulerProvider);
  }
}
