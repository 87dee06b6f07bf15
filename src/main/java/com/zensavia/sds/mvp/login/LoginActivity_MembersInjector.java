/*
 * Sets the presenter field of a LoginActivity from a Provider of ILoginPresenter. It does this
 * either through injectMembers, which asks the provider for a value on each call, or through the
 * static injectPresenter when the caller already holds a presenter.
 */
package com.zensavia.sds.mvp.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements
    MembersInjector<LoginActivity>
{
  private final Provider<ILoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<ILoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ILoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, ILoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
