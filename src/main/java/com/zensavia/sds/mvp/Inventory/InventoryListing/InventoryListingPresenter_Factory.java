/*
 * Builds InventoryListingPresenter objects from a view, a model and a SchedulerProvider. get()
 * resolves all three providers and calls the constructor, so each call yields a new presenter.
 * newInstance does the same with values the caller already holds. The model is typed as the
 * IInventoryListingModel interface here, while the module path passes a concrete
 * InventoryListingModel.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryListingPresenter_Factory implements Factory<InventoryListingPresenter> {
  private final Provider<IInventoryListingView> viewProvider;

  private final Provider<IInventoryListingModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InventoryListingPresenter_Factory(Provider<IInventoryListingView> viewProvider,
      Provider<IInventoryListingModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InventoryListingPresenter get() {
    // Java evaluates these arguments left to right: view, then model, then scheduler. If the view
    // provider throws, the model and scheduler providers are never called.
    return new InventoryListingPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static InventoryListingPresenter_Factory create(Provider<IInventoryListingView> viewProvider,
      Provider<IInventoryListingModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InventoryListingPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static InventoryListingPresenter newInstance(IInventoryListingView view,
      IInventoryListingModel model, SchedulerProvider schedulerProvider) {
    return new InventoryListingPresenter(view, model, schedulerProvider);
  }
}
