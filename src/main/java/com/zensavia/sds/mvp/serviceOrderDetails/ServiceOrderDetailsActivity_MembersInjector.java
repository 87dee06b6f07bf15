/*
 * Assigns a presenter to a ServiceOrderDetailsActivity's presenter field. injectMembers pulls the
 * presenter from a stored provider, while the static injectPresenter takes one directly, which is
 * the path the service order details component uses.
 */
package com.zensavia.sds.mvp.serviceOrderDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceOrderDetailsActivity_MembersInjector implements MembersInjector<ServiceOrderDetailsActivity> {
  private final Provider<IServiceOrderDetailsPresenter> presenterProvider;

  public ServiceOrderDetailsActivity_MembersInjector(
      Provider<IServiceOrderDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceOrderDetailsActivity> create(
      Provider<IServiceOrderDetailsPresenter> presenterProvider) {
    return new ServiceOrderDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceOrderDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ServiceOrderDetailsActivity instance, IServiceOrderDetailsPresenter presenter) {
    // Assigns the field directly, so the field must be reachable from this package. A null
    // presenter would be stored as is, since nothing here checks it.
    instance.presenter = presenter;
  }
}
