/*
 * Sets the presenter field of a CiRequestPage4Activity, either through injectMembers, which pulls
 * a value from the held provider on each call, or through the static injectPresenter, which the
 * component calls with a presenter it already holds.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CiRequestPage4Activity_MembersInjector implements MembersInjector<CiRequestPage4Activity> {
  private final Provider<ICiRequestPage4Presenter> presenterProvider;

  public CiRequestPage4Activity_MembersInjector(Provider<ICiRequestPage4Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CiRequestPage4Activity> create(Provider<ICiRequestPage4Presenter> presenterProvider) {
    return new CiRequestPage4Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CiRequestPage4Activity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CiRequestPage4Activity instance,
      ICiRequestPage4Presenter presenter) {
    // Writes straight to the field, so the field must not be private; a second call overwrites the
    // earlier presenter.
    instance.presenter = presenter;
  }
}
