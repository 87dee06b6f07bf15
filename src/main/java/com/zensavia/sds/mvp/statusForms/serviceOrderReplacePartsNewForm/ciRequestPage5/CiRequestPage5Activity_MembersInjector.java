/*
 * Sets the presenter field on a CiRequestPage5Activity, either from a stored Provider through
 * injectMembers or directly through the static injectPresenter, which
 * DaggerCiRequestPage5Component calls with its cached presenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CiRequestPage5Activity_MembersInjector implements MembersInjector<CiRequestPage5Activity> {
  private final Provider<ICiRequestPage5Presenter> presenterProvider;

  public CiRequestPage5Activity_MembersInjector(
      Provider<ICiRequestPage5Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CiRequestPage5Activity> create(
      Provider<ICiRequestPage5Presenter> presenterProvider) {
    return new CiRequestPage5Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CiRequestPage5Activity instance) {
    // The provider is asked again on each call, so whether activities share one presenter depends
    // on the provider passed to the constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CiRequestPage5Activity instance,
      ICiRequestPage5Presenter presenter) {
    instance.presenter = presenter;
  }
}
