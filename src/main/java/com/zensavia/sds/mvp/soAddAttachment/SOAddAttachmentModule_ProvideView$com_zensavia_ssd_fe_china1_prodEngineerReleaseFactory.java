/*
 * Supplies the add-attachment view by calling the module's no-argument view method through a
 * static helper that throws a NullPointerException on a null result. Nothing is cached, so each
 * get() asks the module again.
 */
package com.zensavia.sds.mvp.soAddAttachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SOAddAttachmentModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISOAddAttachmentView> {
  private final SOAddAttachmentModule module;

  public SOAddAttachmentModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      SOAddAttachmentModule module) {
    this.module = module;
  }

  @Override
  public ISOAddAttachmentView get() {
    // Delegates to the static helper so that direct calls and provider calls share one null check.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static SOAddAttachmentModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(SOAddAttachmentModule module) {
    return new SOAddAttachmentModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module);
  }

  public static ISOAddAttachmentView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      SOAddAttachmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
