/*
 * Returns the view supplied by the module, which needs no other dependencies. It goes through a
 * static helper that refuses null.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnreturnedTransferModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IUnreturnedTransferView> {
  private final UnreturnedTransferModule module;

  public UnreturnedTransferModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      UnreturnedTransferModule module) {
    this.module = module;
  }

  @Override
  public IUnreturnedTransferView get() {
    // Calls the module on every get. Whether the same view object comes back each time depends on
    // the module.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static UnreturnedTransferModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      UnreturnedTransferModule module) {
    return new UnreturnedTransferModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IUnreturnedTransferView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      UnreturnedTransferModule instance) {
    // A null view throws NullPointerException carrying this message instead of being passed on.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
