/*
 * Gives a CiRequestPage2Activity its presenter. injectMembers takes one ICiRequestPage2Presenter
 * from the held provider on each call and passes it to injectPresenter, which writes the
 * activity's presenter field directly.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CiRequestPage2Activity_MembersInjector implements MembersInjector<CiRequestPage2Activity> {
  private final Provider<ICiRequestPage2Presenter> presenterProvider;

  public CiRequestPage2Activity_MembersInjector(Provider<ICiRequestPage2Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CiRequestPage2Activity> create(
      Provider<ICiRequestPage2Presenter> presenterProvider) {
    return new CiRequestPage2Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CiRequestPage2Activity instance) {
    // Whether repeated calls receive the same presenter depends on the provider passed in, not on
    // this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CiRequestPage2Activity instance,
      ICiRequestPage2Presenter presenter) {
    instance.presenter = presenter;
  }
}
