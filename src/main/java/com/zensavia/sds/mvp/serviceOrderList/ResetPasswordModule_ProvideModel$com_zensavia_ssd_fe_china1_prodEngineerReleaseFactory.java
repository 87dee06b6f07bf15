/*
 * Turns ResetPasswordModule's model method into a Factory of IResetPasswordModel. get() pulls a
 * repository from the provider and passes it, together with the stored module, to the static
 * helper. The helper calls the module method and rejects a null result, so this factory never
 * returns null.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IResetPasswordModel> {
  private final ResetPasswordModule module;

  private final Provider<IRepository> repositoryProvider;

  public ResetPasswordModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ResetPasswordModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IResetPasswordModel get() {
    // The repository is fetched anew on each get(), and the module method is invoked every time,
    // because nothing here keeps the returned model.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static ResetPasswordModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ResetPasswordModule module, Provider<IRepository> repositoryProvider) {
    return new ResetPasswordModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IResetPasswordModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ResetPasswordModule instance, IRepository repository) {
    // If the module method returns null, this throws NullPointerException with the message given,
    // instead of returning null to callers.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
