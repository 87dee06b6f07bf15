/*
 * Supplies the view interface from the module's no-argument provideView method. Having no
 * dependencies, it holds only the module, and each get calls the module again, so whether the same
 * view comes back depends on the module.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CiRequestPage3Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ICiRequestPage3View> {
  private final CiRequestPage3Module module;

  public CiRequestPage3Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      CiRequestPage3Module module) {
    this.module = module;
  }

  @Override
  public ICiRequestPage3View get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static CiRequestPage3Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      CiRequestPage3Module module) {
    return new CiRequestPage3Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static ICiRequestPage3View provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      CiRequestPage3Module instance) {
    // A null view from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
