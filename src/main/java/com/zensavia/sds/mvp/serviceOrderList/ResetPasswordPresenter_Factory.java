/*
 * Builds ResetPasswordPresenter instances from three providers: view, model and scheduler. On
 * every call, get pulls one value from each provider and passes them to the constructor in that
 * order, so each call yields a new presenter. newInstance does the same with objects the caller
 * already holds. create and the constructor only store the providers and resolve nothing.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<IResetPasswordView> viewProvider;

  private final Provider<IResetPasswordModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ResetPasswordPresenter_Factory(
      Provider<IResetPasswordView> viewProvider,
      Provider<IResetPasswordModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // The providers are queried here, at get time, not when the factory is built, so their scope
    // decides whether any of the three objects are shared between presenters.
    return new ResetPasswordPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static ResetPasswordPresenter_Factory create(
      Provider<IResetPasswordView> viewProvider,
      Provider<IResetPasswordModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ResetPasswordPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static ResetPasswordPresenter newInstance(IResetPasswordView view, IResetPasswordModel model, SchedulerProvider schedulerProvider) {
    return new ResetPasswordPresenter(view, model, schedulerProvider);
  }
}
