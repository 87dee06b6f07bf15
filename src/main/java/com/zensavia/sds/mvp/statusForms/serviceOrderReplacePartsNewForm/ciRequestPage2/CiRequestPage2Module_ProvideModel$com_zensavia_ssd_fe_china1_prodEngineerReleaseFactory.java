/*
 * Supplies an ICiRequestPage2Model by calling the module's provideModel method instead of
 * constructing the model itself. On every call, get resolves an IRepository from its provider and
 * passes it, with the stored module, to the static method. It returns whatever the module builds
 * and keeps no instance between calls.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CiRequestPage2Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ICiRequestPage2Model> {
  private final CiRequestPage2Module module;

  private final Provider<IRepository> repositoryProvider;

  public CiRequestPage2Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage2Module module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICiRequestPage2Model get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static CiRequestPage2Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage2Module module,
      Provider<IRepository> repositoryProvider) {
    return new CiRequestPage2Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static ICiRequestPage2Model provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage2Module module,
      IRepository repository) {
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // so callers never receive a null model.
    return Preconditions.checkNotNull(
        module.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
