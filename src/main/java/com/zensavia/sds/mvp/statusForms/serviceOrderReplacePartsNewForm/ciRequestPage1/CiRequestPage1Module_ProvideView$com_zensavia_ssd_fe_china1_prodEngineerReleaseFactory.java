/*
 * Obtains the ICiRequestPage1View from CiRequestPage1Module itself. The module method takes no
 * arguments, so get only calls the static helper, which invokes provideView and checks the result.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CiRequestPage1Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ICiRequestPage1View> {
  private final CiRequestPage1Module module;

  public CiRequestPage1Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage1Module module) {
    this.module = module;
  }

  @Override
  public ICiRequestPage1View get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static CiRequestPage1Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage1Module module) {
    return new CiRequestPage1Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static ICiRequestPage1View provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage1Module instance) {
    // The view must be non-null. Because the method is not marked @Nullable, checkNotNull throws a
    // NullPointerException with this message otherwise.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
