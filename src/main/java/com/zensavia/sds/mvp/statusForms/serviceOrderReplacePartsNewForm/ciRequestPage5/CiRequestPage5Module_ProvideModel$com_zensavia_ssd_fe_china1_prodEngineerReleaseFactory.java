/*
 * Supplies ICiRequestPage5Model by handing a repository to the module's provideModel method and
 * rejecting a null result. get resolves the repository at each call, while the static method
 * serves callers that already hold both the module and the repository.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CiRequestPage5Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ICiRequestPage5Model> {
  private final CiRequestPage5Module module;

  private final Provider<IRepository> repositoryProvider;

  public CiRequestPage5Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage5Module module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICiRequestPage5Model get() {
    // The repository is fetched only when a model is requested, not when the factory is created.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static CiRequestPage5Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage5Module module,
      Provider<IRepository> repositoryProvider) {
    return new CiRequestPage5Module_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static ICiRequestPage5Model provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage5Module module,
      IRepository repository) {
    // A null from the module's method becomes a NullPointerException with this message instead of
    // reaching an injected field.
    return Preconditions.checkNotNull(module.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
