/*
 * Turns HistoryMainModule's view method into a Dagger Factory for IHistoryMainView that needs only
 * the module. Each get calls the module through the static method, which throws a
 * NullPointerException if the module returns null.
 */
package com.zensavia.sds.mvp.historytab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryMainModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IHistoryMainView> {
  private final HistoryMainModule module;

  public HistoryMainModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(HistoryMainModule module) {
    this.module = module;
  }

  @Override
  public IHistoryMainView get() {
    // Calls the module on every get. The history component wraps this factory in DoubleCheck, so
    // it keeps one view per component.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static HistoryMainModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(HistoryMainModule module) {
    return new HistoryMainModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  /**
   * Proxies
   * {@link HistoryMainModule#provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease()}.
   */
  public static IHistoryMainView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      HistoryMainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
