/*
 * Supplies the IMainView held by a MainModule. get forwards to the static helper, which calls the
 * module's provideView method and throws a NullPointerException with the given message if it
 * returns null. DaggerMainComponent wraps this factory in DoubleCheck, so the module is asked only
 * until a view is first returned.
 */
package com.zensavia.sds.mvp.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IMainView> {
  private final MainModule module;

  public MainModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IMainView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static MainModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(MainModule module) {
    return new MainModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IMainView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
