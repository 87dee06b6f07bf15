/*
 * Supplies whatever IDashboardNewView the module's provideView method returns. That method takes
 * no arguments, so this factory needs only the module. Each get calls the module again. A null
 * result becomes a NullPointerException with the message below rather than being returned.
 */
package com.zensavia.sds.mvp.dashboardV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardNewModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IDashboardNewView> {
  private final DashboardNewModule module;

  public DashboardNewModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      DashboardNewModule module) {
    this.module = module;
  }

  @Override
  public IDashboardNewView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static DashboardNewModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      DashboardNewModule module) {
    return new DashboardNewModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IDashboardNewView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      DashboardNewModule instance) {
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
