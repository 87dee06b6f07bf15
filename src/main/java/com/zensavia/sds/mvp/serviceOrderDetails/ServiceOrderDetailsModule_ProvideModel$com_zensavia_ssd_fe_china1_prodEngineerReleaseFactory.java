/*
 * Supplies an IServiceOrderDetailsModel by passing a repository to the ServiceOrderDetailsModule's
 * model method. get resolves the repository on each call and forwards it, with the stored module,
 * to the static helper, which refuses a null result. The component shown builds its model through
 * ServiceOrderDetailsModel_Factory, not through this class.
 */
package com.zensavia.sds.mvp.serviceOrderDetails;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderDetailsModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IServiceOrderDetailsModel> {
  private final ServiceOrderDetailsModule module;

  private final Provider<IRepository> repositoryProvider;

  public ServiceOrderDetailsModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderDetailsModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IServiceOrderDetailsModel get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static ServiceOrderDetailsModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderDetailsModule module, Provider<IRepository> repositoryProvider) {
    return new ServiceOrderDetailsModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IServiceOrderDetailsModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderDetailsModule instance, IRepository repository) {
    // A null from the module method throws NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
