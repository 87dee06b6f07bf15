/*
 * Supplies an IInventoryListingPresenter by passing a model and a SchedulerProvider to the
 * module's providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease method. The component
 * creates it with the module plus the model and scheduler providers, and wraps it in a
 * DoubleCheck. get() resolves both dependencies, then the static proxy calls the module and
 * rejects a null result.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryListingModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IInventoryListingPresenter> {
  private final InventoryListingModule module;

  private final Provider<InventoryListingModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InventoryListingModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      InventoryListingModule module,
      Provider<InventoryListingModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IInventoryListingPresenter get() {
    // Arguments are evaluated left to right, so the model (and with it the repository) is resolved
    // before the scheduler; if either provider throws, the module is never called. Without the
    // component's DoubleCheck, each call would build a fresh model and presenter.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static InventoryListingModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(InventoryListingModule module,
      Provider<InventoryListingModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InventoryListingModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  /**
   * Proxies {@link InventoryListingModule#providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryListingModel, SchedulerProvider)}.
   */
  public static IInventoryListingPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      InventoryListingModule instance, InventoryListingModel model,
      SchedulerProvider schedulerProvider) {
    // A null from the module becomes an exception carrying this message, so the failure appears at
    // injection time instead of later at a call on a null presenter field.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
