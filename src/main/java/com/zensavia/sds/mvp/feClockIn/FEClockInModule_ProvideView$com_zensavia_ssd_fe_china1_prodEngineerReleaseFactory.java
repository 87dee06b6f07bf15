/*
 * Wraps FEClockInModule's view method as a Factory of IFEClockInView. It has no dependencies
 * beyond the module itself, and it rejects a null view.
 */
package com.zensavia.sds.mvp.feClockIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FEClockInModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IFEClockInView> {
  private final FEClockInModule module;

  public FEClockInModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(FEClockInModule module) {
    this.module = module;
  }

  @Override
  public IFEClockInView get() {
    // Delegates on every call, so whether the same view comes back each time depends only on the
    // module.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static FEClockInModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      FEClockInModule module) {
    return new FEClockInModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IFEClockInView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(FEClockInModule instance) {
    // Throws NullPointerException with this message if the module returns null for the view.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
