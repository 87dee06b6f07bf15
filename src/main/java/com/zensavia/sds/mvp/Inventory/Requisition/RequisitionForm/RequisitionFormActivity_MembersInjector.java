/*
 * Assigns an IRequisitionFormPresenter to a RequisitionFormActivity's presenter field, either from
 * a stored Provider via injectMembers or directly through the static injectPresenter that the
 * component calls.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequisitionFormActivity_MembersInjector
    implements MembersInjector<RequisitionFormActivity> {
  private final Provider<IRequisitionFormPresenter> presenterProvider;

  public RequisitionFormActivity_MembersInjector(
      Provider<IRequisitionFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequisitionFormActivity> create(
      Provider<IRequisitionFormPresenter> presenterProvider) {
    return new RequisitionFormActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RequisitionFormActivity instance) {
    // Asks the provider on every call, so whether the activity gets a shared or a new presenter
    // depends on the provider passed to create.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RequisitionFormActivity instance, IRequisitionFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
