/*
 * Supplies an IResetPasswordFormModel by calling the module's provideModel method with a
 * repository from the held provider. The instance path (get) and the static path share one helper,
 * so the null check applies either way.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IResetPasswordFormModel> {
  private final ResetPasswordFormModule module;

  private final Provider<IRepository> repositoryProvider;

  public ResetPasswordFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ResetPasswordFormModule module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IResetPasswordFormModel get() {
    // Nothing is cached here: each call asks for a repository and invokes the module method again,
    // so any reuse must come from a provider wrapped around this one.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get()) ;
  }

  public static ResetPasswordFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(ResetPasswordFormModule module,
      Provider<IRepository> repositoryProvider) {
    return new ResetPasswordFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IResetPasswordFormModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(ResetPasswordFormModule instance,
      IRepository repository) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
