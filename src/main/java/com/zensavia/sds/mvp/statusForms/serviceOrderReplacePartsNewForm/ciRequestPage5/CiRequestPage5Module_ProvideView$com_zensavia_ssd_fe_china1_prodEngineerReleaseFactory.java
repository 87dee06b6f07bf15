/*
 * Supplies ICiRequestPage5View by calling the module's argument-free provideView method, through
 * get or the static helper, with the module as the only input.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CiRequestPage5Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ICiRequestPage5View> {
  private final CiRequestPage5Module module;

  public CiRequestPage5Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage5Module module) {
    this.module = module;
  }

  @Override
  public ICiRequestPage5View get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static CiRequestPage5Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage5Module module) {
    return new CiRequestPage5Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static ICiRequestPage5View provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage5Module module) {
    // A null view from the module fails here with a NullPointerException carrying this message, so
    // the failure shows at the point of provision instead of later inside whatever consumes the
    // view.
    return Preconditions.checkNotNull(module.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
