/*
 * Creates DashboardPresenter objects from three providers. Each get resolves the view, then the
 * model, then the scheduler source, and passes them to the presenter constructor. Nothing is
 * cached here, so each get yields a new presenter, and any sharing has to come from the providers
 * given to create. newInstance skips the providers and takes values already in hand.
 */
package com.zensavia.sds.mvp.dashboard;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  private final Provider<IDashboardView> viewProvider;

  private final Provider<IDashboardModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DashboardPresenter_Factory(Provider<IDashboardView> viewProvider,
      Provider<IDashboardModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DashboardPresenter get() {
    // Argument order must match the DashboardPresenter constructor: view, model, scheduler
    // provider.
    return new DashboardPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static DashboardPresenter_Factory create(Provider<IDashboardView> viewProvider,
      Provider<IDashboardModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new DashboardPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static DashboardPresenter newInstance(IDashboardView view, IDashboardModel model,
      SchedulerProvider schedulerProvider) {
    return new DashboardPresenter(view, model, schedulerProvider);
  }
}
