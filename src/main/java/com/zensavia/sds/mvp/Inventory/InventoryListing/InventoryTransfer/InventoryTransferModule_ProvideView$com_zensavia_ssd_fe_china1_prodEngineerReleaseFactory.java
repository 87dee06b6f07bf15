/*
 * Wraps the module's provideView method as a view factory. get delegates to the static helper,
 * which calls the module with no arguments and returns the module's result.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryTransferModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IInventoryTransferView> {
  private final InventoryTransferModule module;

  public InventoryTransferModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(InventoryTransferModule module) {
    this.module = module;
  }

  @Override
  public IInventoryTransferView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static InventoryTransferModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(InventoryTransferModule module) {
    return new InventoryTransferModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IInventoryTransferView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryTransferModule instance) {
    // A null view from the module throws NullPointerException with this message instead of being
    // returned. The module is called anew on each get, with no caching here.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
