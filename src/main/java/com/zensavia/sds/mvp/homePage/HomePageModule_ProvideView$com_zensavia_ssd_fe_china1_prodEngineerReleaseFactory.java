/*
 * Exposes HomePageModule's view method as a Factory of IHomePageView. It needs only the module:
 * get() calls the module method through the static helper each time, and the helper throws if the
 * module returns null.
 */
package com.zensavia.sds.mvp.homePage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IHomePageView> {
  private final HomePageModule module;

  public HomePageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      HomePageModule module) {
    this.module = module;
  }

  @Override
  public IHomePageView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static HomePageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      HomePageModule module) {
    return new HomePageModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IHomePageView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      HomePageModule instance) {
    // This class keeps no view itself, so whether repeated calls return the same view is decided
    // entirely inside the module method.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
