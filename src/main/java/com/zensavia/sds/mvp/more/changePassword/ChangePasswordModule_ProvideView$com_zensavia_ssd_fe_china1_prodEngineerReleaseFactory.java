/*
 * Supplies IChangePasswordView values by calling the module's no-argument provideView method on
 * each get(). The static helper turns a null from the module into a NullPointerException, so a
 * module with no view to give fails at this point.
 */
package com.zensavia.sds.mvp.more.changePassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IChangePasswordView> {
  private final ChangePasswordModule module;

  public ChangePasswordModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ChangePasswordModule module) {
    // The module is kept by reference and asked again on each call, so get() returns whatever view
    // the module gives at that moment.
    this.module = module;
  }

  @Override
  public IChangePasswordView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static ChangePasswordModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(ChangePasswordModule module) {
    return new ChangePasswordModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IChangePasswordView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(ChangePasswordModule instance) {
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
