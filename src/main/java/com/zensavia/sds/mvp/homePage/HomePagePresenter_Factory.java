/*
 * Builds HomePagePresenter directly from three providers, for the view, the model and the
 * scheduler. get() resolves all three on every call and constructs a new presenter. newInstance
 * constructs one from values that are already resolved. No instance is cached here, so sharing
 * requires an outer wrapper such as DoubleCheck.
 */
package com.zensavia.sds.mvp.homePage;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final Provider<IHomePageView> viewProvider;

  private final Provider<IHomePageModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public HomePagePresenter_Factory(
      Provider<IHomePageView> viewProvider,
      Provider<IHomePageModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomePagePresenter get() {
    // Arguments are evaluated left to right, so the view provider is asked first and the scheduler
    // provider last. An exception from any of them leaves no presenter built.
    return new HomePagePresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static HomePagePresenter_Factory create(
      Provider<IHomePageView> viewProvider,
      Provider<IHomePageModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new HomePagePresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static HomePagePresenter newInstance(
      IHomePageView view, IHomePageModel model, SchedulerProvider schedulerProvider) {
    return new HomePagePresenter(view, model, schedulerProvider);
  }
}
