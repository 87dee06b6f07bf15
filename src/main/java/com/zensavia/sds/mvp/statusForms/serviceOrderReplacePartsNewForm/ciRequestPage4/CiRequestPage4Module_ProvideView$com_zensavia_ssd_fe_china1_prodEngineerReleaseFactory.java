/*
 * Supplies ICiRequestPage4View by calling the module's no-argument provideView method. It needs no
 * other dependency, so the factory holds only the module, and each get() calls the module again.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CiRequestPage4Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ICiRequestPage4View> {
  private final CiRequestPage4Module module;

  public CiRequestPage4Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage4Module module) {
    this.module = module;
  }

  @Override
  public ICiRequestPage4View get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static CiRequestPage4Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage4Module module) {
    return new CiRequestPage4Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static ICiRequestPage4View provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage4Module instance) {
    // checkNotNull turns a null view from the module into a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
