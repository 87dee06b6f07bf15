/*
 * Supplies a ResetPasswordActivity with its presenter. The injector holds a provider, and
 * injectMembers asks it for an IResetPasswordPresenter and writes that into the activity's
 * presenter field.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword;

import com.zensavia.sds.mvp.serviceOrderList.IResetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<IResetPasswordPresenter> presenterProvider;

  public ResetPasswordActivity_MembersInjector(Provider<IResetPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<IResetPasswordPresenter> presenterProvider) {
    return new ResetPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Calls get on every injection, so whether two activities share one presenter depends on how
    // the held provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetPasswordActivity instance,
      IResetPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
