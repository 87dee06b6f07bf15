/*
 * Supplies the IResetPasswordFormView that the module returns. It takes no other inputs, so the
 * result depends only on the state of the ResetPasswordFormModule it holds.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IResetPasswordFormView> {
  private final ResetPasswordFormModule module;

  public ResetPasswordFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ResetPasswordFormModule module) {
    this.module = module;
  }

  @Override
  public IResetPasswordFormView get() {
    // Each get calls the module again; whether the same view instance comes back depends on what
    // the module returns.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module) ;
  }

  public static ResetPasswordFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(ResetPasswordFormModule module) {
    return new ResetPasswordFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IResetPasswordFormView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(ResetPasswordFormModule instance) {
    // A null view from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
