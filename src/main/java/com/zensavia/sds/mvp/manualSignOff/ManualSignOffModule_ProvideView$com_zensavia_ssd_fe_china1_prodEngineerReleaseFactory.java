/*
 * Returns the module's view through its provideView method and takes no other dependencies. The
 * static helper throws NullPointerException with the message shown if the module returns null, so
 * callers of get() never receive a null view.
 */
package com.zensavia.sds.mvp.manualSignOff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualSignOffModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IManualSignOffView> {
  private final ManualSignOffModule module;

  public ManualSignOffModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ManualSignOffModule module) {
    this.module = module;
  }

  @Override
  public IManualSignOffView get() {
    // Each call asks the module again, and nothing here caches the view.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static ManualSignOffModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(ManualSignOffModule module) {
    return new ManualSignOffModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module);
  }

  public static IManualSignOffView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ManualSignOffModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
