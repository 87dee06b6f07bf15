/*
 * Turns the module's providePresenter method into a presenter factory. get resolves a model and a
 * scheduler from their providers and passes them, with the module, to the static helper. The
 * helper calls the module and rejects a null result. The component wraps this factory in
 * DoubleCheck, so get runs once per component instance there.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryTransferModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IInventoryTransferPresenter> {
  private final InventoryTransferModule module;

  private final Provider<InventoryTransferModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InventoryTransferModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(InventoryTransferModule module,
      Provider<InventoryTransferModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IInventoryTransferPresenter get() {
    // Each call resolves both providers anew, so an unscoped model provider yields a new model for
    // every presenter built.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static InventoryTransferModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(InventoryTransferModule module,
      Provider<InventoryTransferModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InventoryTransferModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IInventoryTransferPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryTransferModule instance,
      InventoryTransferModel _model, SchedulerProvider _schedulerProvider) {
    // A null presenter from the module causes NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(_model, _schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
