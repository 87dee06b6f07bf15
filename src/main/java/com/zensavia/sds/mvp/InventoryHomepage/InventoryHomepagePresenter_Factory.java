/*
 * Builds inventory homepage presenters through their constructor from a view, a model interface
 * and a scheduler, each drawn from its own provider. get() resolves all three per call, while
 * newInstance() takes ready values.
 */
package com.zensavia.sds.mvp.InventoryHomepage;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryHomepagePresenter_Factory implements Factory<InventoryHomepagePresenter> {
  private final Provider<IInventoryHomepageView> viewProvider;

  private final Provider<IInventoryHomepageModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InventoryHomepagePresenter_Factory(Provider<IInventoryHomepageView> viewProvider,
      Provider<IInventoryHomepageModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InventoryHomepagePresenter get() {
    // Providers are called in argument order: view, model, scheduler. Each get() constructs a new
    // presenter, with no caching, and a failure in an earlier provider prevents the later ones
    // from being called.
    return new InventoryHomepagePresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static InventoryHomepagePresenter_Factory create(Provider<IInventoryHomepageView> viewProvider,
      Provider<IInventoryHomepageModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InventoryHomepagePresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /**
   * Bypasses the providers entirely. The caller is responsible for supplying non-null arguments,
   * as nothing here checks them.
   */
  public static InventoryHomepagePresenter newInstance(IInventoryHomepageView view,
      IInventoryHomepageModel model, SchedulerProvider schedulerProvider) {
    return new InventoryHomepagePresenter(view, model, schedulerProvider);
  }
}
