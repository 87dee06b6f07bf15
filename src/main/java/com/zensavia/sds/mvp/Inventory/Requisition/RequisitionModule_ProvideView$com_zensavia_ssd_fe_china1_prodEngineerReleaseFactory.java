/*
 * Wraps RequisitionModule.provideView as a Factory with no dependencies. Both get and the static
 * helper ask the stored module for its view on each call, and whether that is the same object each
 * time depends on the module. A null view becomes a NullPointerException carrying the message
 * shown.
 */
package com.zensavia.sds.mvp.Inventory.Requisition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequisitionModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IRequisitionView> {
  private final RequisitionModule module;

  /**
   * The module is stored as given, so a null module only fails when get dereferences it.
   */
  public RequisitionModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(RequisitionModule module) {
    this.module = module;
  }

  @Override
  public IRequisitionView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static RequisitionModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      RequisitionModule module) {
    return new RequisitionModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IRequisitionView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      RequisitionModule instance) {
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
