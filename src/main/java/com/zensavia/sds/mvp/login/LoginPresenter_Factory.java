/*
 * Builds LoginPresenter instances from three providers, one each for the view, the model and the
 * SchedulerProvider. create only wraps the providers, and nothing is resolved until get runs. get
 * asks each provider in turn and passes the results to the LoginPresenter constructor.
 */
package com.zensavia.sds.mvp.login;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<ILoginView> viewProvider;

  private final Provider<ILoginModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LoginPresenter_Factory(Provider<ILoginView> viewProvider,
      Provider<ILoginModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoginPresenter get() {
    // A new presenter is built on every call; whether the view and model are shared between
    // presenters depends on the providers passed in.
    return new LoginPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<ILoginView> viewProvider,
      Provider<ILoginModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new LoginPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static LoginPresenter newInstance(ILoginView view, ILoginModel model,
      SchedulerProvider schedulerProvider) {
    return new LoginPresenter(view, model, schedulerProvider);
  }
}
