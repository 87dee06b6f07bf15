/*
 * Supplies the inventory homepage view by asking the module for it. No other provider is involved,
 * so the result depends only on the module instance passed at creation.
 */
package com.zensavia.sds.mvp.InventoryHomepage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryHomepageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IInventoryHomepageView> {
  private final InventoryHomepageModule module;

  public InventoryHomepageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(InventoryHomepageModule module) {
    this.module = module;
  }

  @Override
  public IInventoryHomepageView get() {
    // Delegates on each call with no caching, so repeated calls return whatever the module returns
    // each time.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static InventoryHomepageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(InventoryHomepageModule module) {
    return new InventoryHomepageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IInventoryHomepageView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryHomepageModule instance) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
