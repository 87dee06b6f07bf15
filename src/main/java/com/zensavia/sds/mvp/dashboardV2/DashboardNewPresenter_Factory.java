/*
 * Creates DashboardNewPresenter objects by resolving the view, the model interface and the
 * scheduler source from their providers and passing them to the constructor in that order. Unlike
 * the module factories, it applies no null check. Each get builds a fresh presenter, and
 * newInstance does the same with values already in hand.
 */
package com.zensavia.sds.mvp.dashboardV2;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardNewPresenter_Factory implements Factory<DashboardNewPresenter> {
  private final Provider<IDashboardNewView> viewProvider;

  private final Provider<IDashboardNewModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DashboardNewPresenter_Factory(Provider<IDashboardNewView> viewProvider,
      Provider<IDashboardNewModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DashboardNewPresenter get() {
    // Argument order must match the constructor: view, model, scheduler provider.
    return new DashboardNewPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static DashboardNewPresenter_Factory create(Provider<IDashboardNewView> viewProvider,
      Provider<IDashboardNewModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DashboardNewPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static DashboardNewPresenter newInstance(IDashboardNewView view, IDashboardNewModel model,
      SchedulerProvider schedulerProvider) {
    return new DashboardNewPresenter(view, model, schedulerProvider);
  }
}
