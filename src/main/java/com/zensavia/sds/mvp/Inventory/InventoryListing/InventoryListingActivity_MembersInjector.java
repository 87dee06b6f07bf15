/*
 * Assigns an IInventoryListingPresenter into an InventoryListingActivity's presenter field.
 * injectMembers pulls a presenter from the stored provider on each call, while the static
 * injectPresenter lets a caller that already holds a presenter, as the component does, set the
 * field directly.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryListingActivity_MembersInjector
    implements MembersInjector<InventoryListingActivity> {
  private final Provider<IInventoryListingPresenter> presenterProvider;

  public InventoryListingActivity_MembersInjector(
      Provider<IInventoryListingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InventoryListingActivity> create(
      Provider<IInventoryListingPresenter> presenterProvider) {
    return new InventoryListingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InventoryListingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      InventoryListingActivity instance, IInventoryListingPresenter presenter) {
    instance.presenter = presenter;
  }
}
