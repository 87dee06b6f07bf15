/*
 * Sets the activity's presenter field. injectMembers pulls one presenter from the provider on each
 * call and delegates to the static injectPresenter. The component calls that static method
 * directly, passing its own cached presenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceOrderOnHoldFormActivity_MembersInjector
    implements MembersInjector<ServiceOrderOnHoldFormActivity> {
  private final Provider<IServiceOrderOnHoldFormPresenter> presenterProvider;

  public ServiceOrderOnHoldFormActivity_MembersInjector(
      Provider<IServiceOrderOnHoldFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceOrderOnHoldFormActivity> create(
      Provider<IServiceOrderOnHoldFormPresenter> presenterProvider) {
    return new ServiceOrderOnHoldFormActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceOrderOnHoldFormActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ServiceOrderOnHoldFormActivity instance, IServiceOrderOnHoldFormPresenter presenter) {
    // A plain field assignment with no null check, so a presenter set earlier is overwritten.
    instance.presenter = presenter;
  }
}
