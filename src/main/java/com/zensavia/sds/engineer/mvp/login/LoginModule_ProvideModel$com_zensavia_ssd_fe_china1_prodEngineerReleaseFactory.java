/*
 * Supplies an ILoginModel by passing a repository to the LoginModule's model method. get() fetches
 * a repository from its provider and delegates to the static helper, which throws a
 * NullPointerException if the module returns null. Nothing is cached here, so each get() call asks
 * the module again.
 */
package com.zensavia.sds.engineer.mvp.login;

import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.mvp.login.ILoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ILoginModel> {
  private final LoginModule module;

  private final Provider<IRepository> repositoryProvider;

  public LoginModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(LoginModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ILoginModel get() {
    // The repository is resolved on each get() call, not when the factory is built, so the
    // provider's current answer is always the one used.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static LoginModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(LoginModule module,
      Provider<IRepository> repositoryProvider) {
    return new LoginModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static ILoginModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(LoginModule instance,
      IRepository repository) {
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
