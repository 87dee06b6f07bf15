/*
 * Exposes the module's provideModel method as a Factory of Integer. get resolves a repository from
 * the provider and passes it, with the module, to the static helper, which calls the module's
 * method and returns its int result.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryTransferModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<Integer> {
  private final InventoryTransferModule module;

  private final Provider<IRepository> repositoryProvider;

  public InventoryTransferModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(InventoryTransferModule module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    // The helper returns a primitive int, which is boxed into an Integer here; no null check is
    // applied, unlike in the presenter and view factories.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static InventoryTransferModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(InventoryTransferModule module,
      Provider<IRepository> repositoryProvider) {
    return new InventoryTransferModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryTransferModule instance, IRepository _repository) {
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(_repository);
  }
}
