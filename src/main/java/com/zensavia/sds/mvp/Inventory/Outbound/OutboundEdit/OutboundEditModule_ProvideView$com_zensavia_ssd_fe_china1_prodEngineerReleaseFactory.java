/*
 * Supplies an IOutboundEditView by asking OutboundEditModule for it, with no other inputs. get()
 * calls the module again through the static helper each time and caches nothing. Whether the same
 * view object comes back every time depends entirely on the module.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundEditModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IOutboundEditView> {
  private final OutboundEditModule module;

  public OutboundEditModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      OutboundEditModule module) {
    this.module = module;
  }

  @Override
  public IOutboundEditView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static OutboundEditModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      OutboundEditModule module) {
    return new OutboundEditModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  // Throws NullPointerException with the message below if the module returns null, instead of
  // passing a null view on.
  public static IOutboundEditView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      OutboundEditModule instance) {
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
