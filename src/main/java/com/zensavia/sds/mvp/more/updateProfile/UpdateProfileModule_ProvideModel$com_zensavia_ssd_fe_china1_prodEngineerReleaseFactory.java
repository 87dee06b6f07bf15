/*
 * Supplies an IUpdateProfileModel by delegating to UpdateProfileModule's model method with a
 * repository taken from the stored provider. get() fetches a repository on every call and passes
 * it through the static helper, which can also be called directly when the caller already holds
 * both module and repository.
 */
package com.zensavia.sds.mvp.more.updateProfile;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateProfileModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IUpdateProfileModel> {
  private final UpdateProfileModule module;

  private final Provider<IRepository> repositoryProvider;

  public UpdateProfileModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      UpdateProfileModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IUpdateProfileModel get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, repositoryProvider.get());
  }

  public static UpdateProfileModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(UpdateProfileModule module, Provider<IRepository> repositoryProvider) {
    return new UpdateProfileModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  public static IUpdateProfileModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      UpdateProfileModule instance, IRepository repository) {
    // A null return from the module method is rejected here with a NullPointerException carrying
    // this message, so callers never receive a null model.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
