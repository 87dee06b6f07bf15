/*
 * Builds InventoryTransferPresenter through its constructor from a view, a model typed by its
 * interface, and a scheduler provider. It either resolves three stored providers on each get or,
 * through newInstance, uses values the caller already holds.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryTransferPresenter_Factory implements Factory<InventoryTransferPresenter> {
  private final Provider<IInventoryTransferView> viewProvider;

  private final Provider<IInventoryTransferModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InventoryTransferPresenter_Factory(Provider<IInventoryTransferView> viewProvider,
      Provider<IInventoryTransferModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InventoryTransferPresenter get() {
    // Arguments are resolved left to right in view, model, scheduler order, matching the
    // constructor's parameters. Each get yields a new presenter, since nothing is cached here.
    return new InventoryTransferPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static InventoryTransferPresenter_Factory create(
      Provider<IInventoryTransferView> viewProvider,
      Provider<IInventoryTransferModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InventoryTransferPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static InventoryTransferPresenter newInstance(IInventoryTransferView view,
      IInventoryTransferModel model, SchedulerProvider schedulerProvider) {
    return new InventoryTransferPresenter(view, model, schedulerProvider);
  }
}
