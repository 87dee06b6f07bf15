/*
 * Puts a presenter into an activity's presenter field, either from the held provider through
 * injectMembers or directly through the static injectPresenter, which the component calls.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CiRequestPage3Activity_MembersInjector implements MembersInjector<CiRequestPage3Activity> {
  /**
   * injectMembers reads this provider once per call, so each injected activity gets whatever
   * instance the provider returns at that moment.
   */
  private final Provider<ICiRequestPage3Presenter> presenterProvider;

  public CiRequestPage3Activity_MembersInjector(
      Provider<ICiRequestPage3Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CiRequestPage3Activity> create(
      Provider<ICiRequestPage3Presenter> presenterProvider) {
    return new CiRequestPage3Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CiRequestPage3Activity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CiRequestPage3Activity instance,
      ICiRequestPage3Presenter presenter) {
    instance.presenter = presenter;
  }
}
