/*
 * Wraps FEUserActivityLogModule's view method as a Factory of IFEUserActivityLogView. It needs
 * nothing but the module, and it rejects a null view.
 */
package com.zensavia.sds.mvp.feUserLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FEUserActivityLogModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IFEUserActivityLogView> {
  private final FEUserActivityLogModule module;

  public FEUserActivityLogModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      FEUserActivityLogModule module) {
    this.module = module;
  }

  @Override
  public IFEUserActivityLogView get() {
    // Calls the module on every get, so whether the same view object comes back each time is
    // decided by the module.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static FEUserActivityLogModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      FEUserActivityLogModule module) {
    return new FEUserActivityLogModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IFEUserActivityLogView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      FEUserActivityLogModule instance) {
    // Throws NullPointerException with this message if the module's view method returns null.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
