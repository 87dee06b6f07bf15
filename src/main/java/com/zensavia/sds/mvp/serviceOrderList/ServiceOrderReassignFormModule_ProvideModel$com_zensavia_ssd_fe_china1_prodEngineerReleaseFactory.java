/*
 * Supplies an IServiceOrderReassignFormModel built by ServiceOrderReassignFormModule from a
 * repository. get resolves the repository, then runs the static provideModel method, which calls
 * the module and throws if the result is null. The instance and static entry points therefore
 * share one null check, and the static one lets callers bypass the provider.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderReassignFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IServiceOrderReassignFormModel> {
  private final ServiceOrderReassignFormModule module;
  
  /**
   * Looked up again on every get, so the module receives whatever the provider's scope hands back.
   */
  private final Provider<IRepository> repositoryProvider;
  
  public ServiceOrderReassignFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderReassignFormModule module, 
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IServiceOrderReassignFormModel get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static ServiceOrderReassignFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderReassignFormModule module, 
      Provider<IRepository> repositoryProvider) {
    return new ServiceOrderReassignFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IServiceOrderReassignFormModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderReassignFormModule instance, IRepository repository) {
    // A null model from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
