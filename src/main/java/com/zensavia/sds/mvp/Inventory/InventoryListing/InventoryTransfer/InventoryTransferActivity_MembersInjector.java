/*
 * Assigns a presenter to an activity's presenter field. injectMembers resolves the presenter from
 * the stored provider, while the static injectPresenter takes one directly and is what the
 * component calls.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryTransferActivity_MembersInjector
    implements MembersInjector<InventoryTransferActivity> {
  private final Provider<IInventoryTransferPresenter> presenterProvider;

  public InventoryTransferActivity_MembersInjector(
      Provider<IInventoryTransferPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InventoryTransferActivity> create(
      Provider<IInventoryTransferPresenter> presenterProvider) {
    return new InventoryTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InventoryTransferActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InventoryTransferActivity instance,
      IInventoryTransferPresenter presenter) {
    // Writes the field directly, so presenter must be accessible from this package, and no null
    // check is done here.
    instance.presenter = presenter;
  }
}
