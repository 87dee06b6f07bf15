/*
 * Supplies an ICiRequestPage2View taken entirely from the module. The view needs no other
 * bindings, so the factory holds only the module, and each get calls the module's provideView
 * through the static method.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CiRequestPage2Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ICiRequestPage2View> {
  private final CiRequestPage2Module module;

  public CiRequestPage2Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage2Module module) {
    this.module = module;
  }

  @Override
  public ICiRequestPage2View get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static CiRequestPage2Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage2Module module) {
    return new CiRequestPage2Module_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static ICiRequestPage2View provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage2Module module) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
