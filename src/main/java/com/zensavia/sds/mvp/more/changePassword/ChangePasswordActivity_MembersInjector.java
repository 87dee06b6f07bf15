/*
 * Sets the presenter field of a ChangePasswordActivity. injectMembers takes one presenter from the
 * provider on each call and hands it to the static injectPresenter, which the component also calls
 * directly.
 */
package com.zensavia.sds.mvp.more.changePassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<IChangePasswordPresenterPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<IChangePasswordPresenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<IChangePasswordPresenterPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordActivity instance,
      IChangePasswordPresenterPresenter presenter) {
    // Writes the field directly, so the field cannot be private. A second call replaces the
    // presenter set earlier.
    instance.presenter = presenter;
  }
}
