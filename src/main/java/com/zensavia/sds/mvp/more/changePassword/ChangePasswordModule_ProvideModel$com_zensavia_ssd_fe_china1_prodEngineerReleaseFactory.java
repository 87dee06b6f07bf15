/*
 * Supplies IChangePasswordModel values by delegating to the provideModel method of the
 * ChangePasswordModule it is given. get() fetches a repository from its provider, then the static
 * helper calls the module with that repository and returns the result.
 */
package com.zensavia.sds.mvp.more.changePassword;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IChangePasswordModel> {
  private final ChangePasswordModule module;

  private final Provider<IRepository> repositoryProvider;

  public ChangePasswordModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ChangePasswordModule module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IChangePasswordModel get() {
    // The repository lookup and the module call happen again on every get(). Any caching has to
    // come from wrapping this factory in something like DoubleCheck.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static ChangePasswordModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(ChangePasswordModule module,
      Provider<IRepository> repositoryProvider) {
    return new ChangePasswordModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IChangePasswordModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(ChangePasswordModule instance,
      IRepository repository) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a missing model fails here rather than later in the caller.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
