/*
 * Supplies an Integer by handing a repository to the module's
 * provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease method. The factory keeps the module
 * and a repository provider. get() resolves the repository and calls the static proxy, and the int
 * the module returns is boxed into an Integer. A primitive int cannot be null, so unlike the
 * presenter and view factories no null check is applied.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryListingModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<Integer> {
  private final InventoryListingModule module;

  private final Provider<IRepository> repositoryProvider;

  public InventoryListingModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      InventoryListingModule module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    // Each call resolves the repository anew and calls the module again; nothing is cached at this
    // level.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static InventoryListingModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(InventoryListingModule module,
      Provider<IRepository> repositoryProvider) {
    return new InventoryListingModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  /**
   * Proxies {@link InventoryListingModule#provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(IRepository)}.
   */
  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryListingModule instance,
      IRepository repository) {
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
