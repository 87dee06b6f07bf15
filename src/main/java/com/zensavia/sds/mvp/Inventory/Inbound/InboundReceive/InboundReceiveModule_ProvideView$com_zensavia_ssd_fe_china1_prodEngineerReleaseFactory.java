/*
 * Produces an IInboundReceiveView from InboundReceiveModule's provideView method. That method
 * takes no dependencies, so the factory holds only the module.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboundReceiveModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IInboundReceiveView> {
  private final InboundReceiveModule module;

  public InboundReceiveModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      InboundReceiveModule module) {
    this.module = module;
  }

  @Override
  public IInboundReceiveView get() {
    // Delegates each call straight to the module and caches nothing, so instance identity depends
    // on what the module returns.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static InboundReceiveModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(InboundReceiveModule module) {
    return new InboundReceiveModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module);
  }

  public static IInboundReceiveView
      provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
          InboundReceiveModule instance) {
    // Fails with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
