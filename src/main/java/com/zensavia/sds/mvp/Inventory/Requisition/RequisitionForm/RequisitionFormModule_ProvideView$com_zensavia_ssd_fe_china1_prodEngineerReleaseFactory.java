/*
 * Exposes the module's view method as a Factory that returns an IRequisitionFormView, calling the
 * module on each get and rejecting a null result. It takes no provider inputs, so the view comes
 * only from the RequisitionFormModule itself.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequisitionFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IRequisitionFormView> {
  private final RequisitionFormModule module;

  public RequisitionFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      RequisitionFormModule module) {
    this.module = module;
  }

  @Override
  public IRequisitionFormView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static RequisitionFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(RequisitionFormModule module) {
    return new RequisitionFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module);
  }

  public static IRequisitionFormView
      provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(RequisitionFormModule instance) {
    // The null check turns a missing view into an immediate NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
