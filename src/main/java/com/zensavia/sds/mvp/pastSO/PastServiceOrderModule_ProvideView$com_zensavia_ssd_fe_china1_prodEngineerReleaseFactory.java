/*
 * Turns the module's provideView method into a Factory of IPastServiceOrderView. The view needs no
 * other providers, so get() only forwards the stored module to the static method. That method
 * calls provideView with no arguments and throws NullPointerException if the result is null. Each
 * get() calls the module anew, so whether the same view comes back depends on the module.
 */
package com.zensavia.sds.mvp.pastSO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PastServiceOrderModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IPastServiceOrderView> {
  private final PastServiceOrderModule module;

  public PastServiceOrderModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      PastServiceOrderModule module) {
    this.module = module;
  }

  @Override
  public IPastServiceOrderView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static PastServiceOrderModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      PastServiceOrderModule module) {
    return new PastServiceOrderModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IPastServiceOrderView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(PastServiceOrderModule instance) {
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
