/*
 * Creates HistoryMainPresenter objects from Providers of an IHistoryMainView, an IHistoryMainModel
 * and a SchedulerProvider. get resolves all three and calls the constructor on every call.
 * newInstance takes ready objects for callers that bypass the Providers.
 */
package com.zensavia.sds.mvp.historytab;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryMainPresenter_Factory implements Factory<HistoryMainPresenter> {
  private final Provider<IHistoryMainView> viewProvider;

  private final Provider<IHistoryMainModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public HistoryMainPresenter_Factory(
      Provider<IHistoryMainView> viewProvider,
      Provider<IHistoryMainModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HistoryMainPresenter get() {
    // Nothing is cached: two get calls yield two presenters. They share a view or model only if
    // the supplied Providers return the same instance, as DoubleCheck-wrapped Providers do.
    return new HistoryMainPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static HistoryMainPresenter_Factory create(
      Provider<IHistoryMainView> viewProvider,
      Provider<IHistoryMainModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new HistoryMainPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /** Proxies {@link HistoryMainPresenter#HistoryMainPresenter(IHistoryMainView, IHistoryMainModel, SchedulerProvider)}. */
  public static HistoryMainPresenter newInstance(
      IHistoryMainView view,
      IHistoryMainModel model,
      SchedulerProvider schedulerProvider) {
    return new HistoryMainPresenter(view, model, schedulerProvider);
  }
}
