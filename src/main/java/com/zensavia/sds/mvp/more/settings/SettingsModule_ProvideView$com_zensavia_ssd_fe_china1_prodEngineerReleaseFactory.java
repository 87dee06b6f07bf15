/*
 * Exposes the SettingsModule's view method as a Factory of ISettingsView. It needs only the
 * module, and the static helper throws if the module returns null.
 */
package com.zensavia.sds.mvp.more.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISettingsView> {
  private final SettingsModule module;

  public SettingsModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      SettingsModule module) {
    this.module = module;
  }

  @Override
  public ISettingsView get() {
    // There are no injected dependencies. The result depends only on what the stored module
    // returns, and nothing is cached between calls.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static SettingsModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      SettingsModule module) {
    return new SettingsModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static ISettingsView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      SettingsModule instance) {
    // Converts a null view from the module into a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
