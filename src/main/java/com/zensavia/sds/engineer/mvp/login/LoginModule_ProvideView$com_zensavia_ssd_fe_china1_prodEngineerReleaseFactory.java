/*
 * Supplies an ILoginView by calling the LoginModule's view method, which takes no arguments. The
 * factory holds only the module; both get() and the static helper end in that call, and a null
 * result raises a NullPointerException.
 */
package com.zensavia.sds.engineer.mvp.login;

import com.zensavia.sds.mvp.login.ILoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ILoginView> {
  private final LoginModule module;

  public LoginModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public ILoginView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static LoginModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      LoginModule module) {
    return new LoginModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static ILoginView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(LoginModule instance) {
    // Returns the module's answer unchanged. Only null is rejected, with this message.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
