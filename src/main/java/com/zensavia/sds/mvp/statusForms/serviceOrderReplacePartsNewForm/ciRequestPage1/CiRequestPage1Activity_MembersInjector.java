/*
 * Assigns a presenter to a CiRequestPage1Activity. injectMembers pulls one presenter from the
 * provider stored at construction and hands it to the static injectPresenter, which writes it
 * straight into the activity's presenter field.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CiRequestPage1Activity_MembersInjector
    implements MembersInjector<CiRequestPage1Activity> {
  private final Provider<ICiRequestPage1Presenter> presenterProvider;

  public CiRequestPage1Activity_MembersInjector(
      Provider<ICiRequestPage1Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CiRequestPage1Activity> create(
      Provider<ICiRequestPage1Presenter> presenterProvider) {
    return new CiRequestPage1Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CiRequestPage1Activity instance) {
    // Each call asks the provider again, so whether the same presenter comes back depends on that
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CiRequestPage1Activity instance,
      ICiRequestPage1Presenter presenter) {
    instance.presenter = presenter;
  }
}
