/*
 * Sets the presenter field of an UpdateProfileActivity, either from a stored provider via
 * injectMembers or directly through the static injectPresenter, which the component calls with its
 * cached presenter.
 */
package com.zensavia.sds.mvp.more.updateProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfileActivity_MembersInjector
    implements MembersInjector<UpdateProfileActivity> {
  private final Provider<IUpdateProfilePresenterPresenter> presenterProvider;

  public UpdateProfileActivity_MembersInjector(
      Provider<IUpdateProfilePresenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateProfileActivity> create(
      Provider<IUpdateProfilePresenterPresenter> presenterProvider) {
    return new UpdateProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateProfileActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UpdateProfileActivity instance, IUpdateProfilePresenterPresenter presenter) {
    // Plain field write with no null check, so whatever presenter is passed, including null,
    // replaces the current one.
    instance.presenter = presenter;
  }
}
