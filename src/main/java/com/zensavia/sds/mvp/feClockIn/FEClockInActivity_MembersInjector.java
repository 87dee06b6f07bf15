/*
 * Puts a presenter into FEClockInActivity's presenter field, taking it from a provider or from an
 * explicit argument.
 */
package com.zensavia.sds.mvp.feClockIn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FEClockInActivity_MembersInjector implements MembersInjector<FEClockInActivity> {
  private final Provider<IFEClockInPresenter> presenterProvider;

  public FEClockInActivity_MembersInjector(Provider<IFEClockInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FEClockInActivity> create(Provider<IFEClockInPresenter> presenterProvider) {
    return new FEClockInActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FEClockInActivity instance) {
    // Calls get on the provider every time, so whether the presenter is new or shared depends on
    // the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FEClockInActivity instance, IFEClockInPresenter presenter) {
    // Plain field write, so the activity's presenter field must be visible within this package.
    instance.presenter = presenter;
  }
}
