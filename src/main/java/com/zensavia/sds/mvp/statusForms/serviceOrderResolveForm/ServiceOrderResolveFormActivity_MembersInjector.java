/*
 * Sets the presenter field of a ServiceOrderResolveFormActivity from a presenter provider. create
 * wraps the provider in an injector, and injectMembers asks that provider for a presenter on every
 * call and hands it to injectPresenter, which assigns it directly.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm;

import com.zensavia.sds.mvp.serviceOrderList.IServiceOrderResolveFormPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceOrderResolveFormActivity_MembersInjector
    implements MembersInjector<ServiceOrderResolveFormActivity> {
  private final Provider<IServiceOrderResolveFormPresenter> presenterProvider;

  public ServiceOrderResolveFormActivity_MembersInjector(
      Provider<IServiceOrderResolveFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceOrderResolveFormActivity> create(
      Provider<IServiceOrderResolveFormPresenter> presenterProvider) {
    return new ServiceOrderResolveFormActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceOrderResolveFormActivity instance) {
    // Each call does a fresh get, so whether two activities share a presenter depends only on how
    // the provider itself is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ServiceOrderResolveFormActivity instance, IServiceOrderResolveFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
