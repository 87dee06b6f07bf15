/*
 * Supplies an IResetPasswordView by asking ResetPasswordModule for it and rejecting a null result.
 * The instance method get and the static provideView method follow the same path, so both enforce
 * the same non-null rule.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IResetPasswordView> {
  /**
   * Every get calls into this same module instance, and nothing is cached in the factory.
   */
  private final ResetPasswordModule module;
  
  public ResetPasswordModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ResetPasswordModule module) {
    this.module = module;
  }

  @Override
  public IResetPasswordView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static ResetPasswordModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ResetPasswordModule module) {
    return new ResetPasswordModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IResetPasswordView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ResetPasswordModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so null never reaches code that receives the view.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
