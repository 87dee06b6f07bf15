/*
 * Builds ChangePasswordPresenter objects from a view, a model and a scheduler provider. get()
 * takes one value from each of its three providers, in view, model, scheduler order, and passes
 * them to newInstance, which calls the constructor. Nothing is cached, so every get() makes a new
 * presenter.
 */
package com.zensavia.sds.mvp.more.changePassword;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<IChangePasswordView> viewProvider;

  /**
   * Typed to the interface, unlike the module's presenter factory, which takes the concrete
   * ChangePasswordModel.
   */
  private final Provider<IChangePasswordModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChangePasswordPresenter_Factory(Provider<IChangePasswordView> viewProvider,
      Provider<IChangePasswordModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static ChangePasswordPresenter_Factory create(Provider<IChangePasswordView> viewProvider,
      Provider<IChangePasswordModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ChangePasswordPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /**
   * Takes values the caller already holds, for callers that do not go through providers.
   */
  public static ChangePasswordPresenter newInstance(IChangePasswordView view,
      IChangePasswordModel model, SchedulerProvider schedulerProvider) {
    return new ChangePasswordPresenter(view, model, schedulerProvider);
  }
}
