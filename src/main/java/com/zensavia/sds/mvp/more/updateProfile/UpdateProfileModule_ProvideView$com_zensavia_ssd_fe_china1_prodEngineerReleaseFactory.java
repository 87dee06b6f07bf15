/*
 * Supplies an IUpdateProfileView by asking UpdateProfileModule for it; the module method takes no
 * other inputs, so get() and the static helper differ only in that get() uses the module captured
 * at construction.
 */
package com.zensavia.sds.mvp.more.updateProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateProfileModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IUpdateProfileView> {
  private final UpdateProfileModule module;

  public UpdateProfileModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      UpdateProfileModule module) {
    this.module = module;
  }

  @Override
  public IUpdateProfileView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static UpdateProfileModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(UpdateProfileModule module) {
    return new UpdateProfileModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module);
  }

  public static IUpdateProfileView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      UpdateProfileModule instance) {
    // Rejects a null view from the module with a NullPointerException carrying this message, so
    // the failure surfaces at the first request rather than when the view is later used.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
