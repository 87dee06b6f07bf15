/*
 * Supplies an IInboundListView by calling the InboundListModule's argument-free view method. Only
 * the module is stored; get() goes through the static helper, which raises a NullPointerException
 * when the module returns null.
 */
package com.zensavia.sds.mvp.Inventory.Inbound;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboundListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IInboundListView> {
  private final InboundListModule module;

  public InboundListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      InboundListModule module) {
    this.module = module;
  }

  @Override
  public IInboundListView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static InboundListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      InboundListModule module) {
    return new InboundListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IInboundListView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      InboundListModule instance) {
    // The module's answer passes through unchanged. Only a null result is rejected, with this
    // message.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
