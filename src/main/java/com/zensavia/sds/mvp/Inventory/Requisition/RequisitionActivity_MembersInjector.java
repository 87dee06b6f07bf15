/*
 * Sets RequisitionActivity's presenter field. injectMembers draws a value from the provider on
 * each call. The static injectPresenter takes a presenter already in hand, and it is what the
 * component calls directly. Because it assigns the field from another class in the same package,
 * that field must stay non-private.
 */
package com.zensavia.sds.mvp.Inventory.Requisition;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequisitionActivity_MembersInjector implements MembersInjector<RequisitionActivity> {
  private final Provider<IRequisitionPresenter> presenterProvider;

  public RequisitionActivity_MembersInjector(Provider<IRequisitionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequisitionActivity> create(
      Provider<IRequisitionPresenter> presenterProvider) {
    return new RequisitionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RequisitionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RequisitionActivity instance, IRequisitionPresenter presenter) {
    instance.presenter = presenter;
  }
}
