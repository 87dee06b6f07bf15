/*
 * Supplies an IInventoryListingView from the module's
 * provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease method. That method takes no
 * arguments, so the factory holds only the module and no providers. get() goes through the static
 * proxy, which turns a null view into an exception with a fixed message.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryListingModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IInventoryListingView> {
  private final InventoryListingModule module;

  public InventoryListingModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      InventoryListingModule module) {
    this.module = module;
  }

  @Override
  public IInventoryListingView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static InventoryListingModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(InventoryListingModule module) {
    return new InventoryListingModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  /**
   * Proxies {@link InventoryListingModule#provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease()}.
   */
  public static IInventoryListingView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      InventoryListingModule instance) {
    // Each call asks the module again; whether the same view comes back depends entirely on the
    // module's method.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
