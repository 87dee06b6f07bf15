/*
 * Fills the presenter field of an existing ServiceOrderListFragment rather than constructing one.
 * injectMembers fetches a presenter from the provider and hands it to injectPresenter, which
 * writes the field directly, so that field must be reachable from this package.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceOrderListFragment_MembersInjector implements MembersInjector<ServiceOrderListFragment> {
  private final Provider<IServiceOrderListPresenter> presenterProvider;

  public ServiceOrderListFragment_MembersInjector(
      Provider<IServiceOrderListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceOrderListFragment> create(
      Provider<IServiceOrderListPresenter> presenterProvider) {
    return new ServiceOrderListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceOrderListFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice can replace its
    // presenter, depending on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ServiceOrderListFragment instance, IServiceOrderListPresenter presenter) {
    instance.presenter = presenter;
  }
}
