/*
 * Puts an IResetPasswordFormPresenter into a ResetPasswordFormActivity. injectMembers pulls one
 * from the held provider, and the static injectPresenter, which the component also calls directly,
 * does the field write.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFormActivity_MembersInjector implements MembersInjector<ResetPasswordFormActivity> {
  private final Provider<IResetPasswordFormPresenter> presenterProvider;

  public ResetPasswordFormActivity_MembersInjector(
      Provider<IResetPasswordFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPasswordFormActivity> create(
      Provider<IResetPasswordFormPresenter> presenterProvider) {
    return new ResetPasswordFormActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFormActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetPasswordFormActivity instance,
      IResetPasswordFormPresenter presenter) {
    // This is a direct field assignment, so the activity's presenter field must not be private, or
    // this line will not compile.
    instance.presenter = presenter;
  }
}
