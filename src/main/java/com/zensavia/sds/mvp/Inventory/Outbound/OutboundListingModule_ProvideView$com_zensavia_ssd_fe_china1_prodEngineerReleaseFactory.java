/*
 * Supplies an IOutboundListView by asking OutboundListingModule for it; no other dependency is
 * involved. get() goes through the static helper each time and stores nothing. Repeated calls
 * return whatever the module returns on each call.
 */
package com.zensavia.sds.mvp.Inventory.Outbound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundListingModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IOutboundListView> {
  private final OutboundListingModule module;

  public OutboundListingModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      OutboundListingModule module) {
    this.module = module;
  }

  @Override
  public IOutboundListView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static OutboundListingModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      OutboundListingModule module) {
    return new OutboundListingModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  // Turns a null view from the module into a NullPointerException carrying the message below.
  public static IOutboundListView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      OutboundListingModule instance) {
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
