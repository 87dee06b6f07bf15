/*
 * Builds MainPresenter instances from providers of the view, the model and the SchedulerProvider.
 * create only stores the providers. get asks each one in turn on every call and passes the three
 * values to the MainPresenter constructor, so each call yields a new presenter. newInstance does
 * the same with values the caller already holds, bypassing the providers.
 */
package com.zensavia.sds.mvp.main;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<IMainView> viewProvider;

  private final Provider<IMainModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MainPresenter_Factory(Provider<IMainView> viewProvider,
      Provider<IMainModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static MainPresenter_Factory create(Provider<IMainView> viewProvider,
      Provider<IMainModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new MainPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static MainPresenter newInstance(IMainView view, IMainModel model,
      SchedulerProvider schedulerProvider) {
    return new MainPresenter(view, model, schedulerProvider);
  }
}
