/*
 * Obtains the view interface from the module itself. Unlike the other module factories it takes no
 * providers, so the module alone decides which view object is returned.
 */
package com.zensavia.sds.mvp.timelinechat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentChatModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IIncidentChatView> {
  private final IncidentChatModule module;

  public IncidentChatModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(IncidentChatModule module) {
    this.module = module;
  }

  @Override
  public IIncidentChatView get() {
    // Every get calls the module again, so whether callers share one view depends on the module's
    // method.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static IncidentChatModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(IncidentChatModule module) {
    return new IncidentChatModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module);
  }

  /**
   * Proxies {@link IncidentChatModule#provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease()}.
   */
  public static IIncidentChatView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      IncidentChatModule instance) {
    // Null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
