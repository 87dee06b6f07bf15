/*
 * Supplies the ISOHistoryView that the module returns. get() calls the module's provideView with
 * no other inputs, so the caller receives whatever the module returns on that call. No caching
 * happens in this factory.
 */
package com.zensavia.sds.mvp.soHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SOHistoryModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISOHistoryView> {
  private final SOHistoryModule module;

  public SOHistoryModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(SOHistoryModule module) {
    this.module = module;
  }

  @Override
  public ISOHistoryView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static SOHistoryModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      SOHistoryModule module) {
    return new SOHistoryModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static ISOHistoryView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      SOHistoryModule instance) {
    // A null view from the module raises NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
