/*
 * Builds ResetPasswordFormPresenter through its constructor from a view, a model interface and a
 * scheduler provider, each drawn from its own provider on every get. The static newInstance does
 * the construction, so callers that already hold the values can skip the providers.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordFormPresenter_Factory implements Factory<ResetPasswordFormPresenter> {
  private final Provider<IResetPasswordFormView> viewProvider;

  private final Provider<IResetPasswordFormModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ResetPasswordFormPresenter_Factory(Provider<IResetPasswordFormView> viewProvider,
      Provider<IResetPasswordFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ResetPasswordFormPresenter get() {
    // Values are read in view, model, scheduler order and passed by position through newInstance,
    // so the presenter constructor's parameter order must match.
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get()) ;
  }

  public static ResetPasswordFormPresenter_Factory create(Provider<IResetPasswordFormView> viewProvider,
      Provider<IResetPasswordFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ResetPasswordFormPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /**
   * Unlike the module-backed factories, this applies no null check before constructing.
   */
  public static ResetPasswordFormPresenter newInstance(IResetPasswordFormView view,
      IResetPasswordFormModel model, SchedulerProvider schedulerProvider) {
    return new ResetPasswordFormPresenter(view, model, schedulerProvider);
  }
}
