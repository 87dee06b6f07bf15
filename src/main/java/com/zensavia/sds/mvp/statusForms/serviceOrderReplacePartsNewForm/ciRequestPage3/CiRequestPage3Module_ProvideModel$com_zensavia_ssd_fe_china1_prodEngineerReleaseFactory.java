/*
 * Supplies the model interface by calling the module's provideModel method with a repository taken
 * from the held provider, and rejects a null result. get resolves the repository again on each
 * call. The static create and provide methods let callers build the factory or call the module
 * directly.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CiRequestPage3Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ICiRequestPage3Model> {
  private final CiRequestPage3Module module;

  private final Provider<IRepository> repositoryProvider;

  public CiRequestPage3Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      CiRequestPage3Module module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICiRequestPage3Model get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static CiRequestPage3Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      CiRequestPage3Module module, Provider<IRepository> repositoryProvider) {
    return new CiRequestPage3Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  public static ICiRequestPage3Model provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      CiRequestPage3Module instance, IRepository repository) {
    // A null return from the module throws NullPointerException with this message, so anything
    // that receives an ICiRequestPage3Model from here never gets null.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
