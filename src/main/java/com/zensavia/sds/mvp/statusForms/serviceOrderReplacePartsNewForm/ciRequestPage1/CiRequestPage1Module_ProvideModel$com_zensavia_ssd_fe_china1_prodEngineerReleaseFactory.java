/*
 * Supplies ICiRequestPage1Model through a method on CiRequestPage1Module instead of a constructor.
 * get resolves a repository from the provider, then the static helper calls the module's
 * provideModel method with it. The helper rejects a null result, so a module that returns null
 * fails when the model is looked up.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CiRequestPage1Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ICiRequestPage1Model> {
  private final CiRequestPage1Module module;

  private final Provider<IRepository> repositoryProvider;

  public CiRequestPage1Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage1Module module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICiRequestPage1Model get() {
    // The repository is fetched anew on each get, before the module method runs.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static CiRequestPage1Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage1Module module,
      Provider<IRepository> repositoryProvider) {
    return new CiRequestPage1Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static ICiRequestPage1Model provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage1Module instance,
      IRepository repository) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
