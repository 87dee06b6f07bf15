/*
 * Supplies ICiRequestPage4Model by delegating to the module's provideModel method with a
 * repository taken from a provider. get() resolves the repository and hands off to the static
 * helper, which rejects a null result from the module.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CiRequestPage4Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ICiRequestPage4Model> {
  private final CiRequestPage4Module module;

  private final Provider<IRepository> repositoryProvider;

  public CiRequestPage4Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage4Module module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICiRequestPage4Model get() {
    // The repository is fetched on each get(), so any caching depends on the provider passed in.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static CiRequestPage4Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage4Module module,
      Provider<IRepository> repositoryProvider) {
    return new CiRequestPage4Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static ICiRequestPage4Model provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage4Module instance,
      IRepository repo) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // rather than letting null reach the caller.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
