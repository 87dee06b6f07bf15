/*
 * Supplies an IServiceOrderResolveFormModel built by ServiceOrderResolveFormModule from a
 * repository. get resolves the repository provider, then passes the module and the repository to
 * the static provideModel method, which calls the module and throws if it returns null. The static
 * method serves callers that already have a repository, under the same null rule.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderResolveFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IServiceOrderResolveFormModel> {
  private final ServiceOrderResolveFormModule module;
  
  /**
   * Resolved afresh on each get, so the module sees whatever instance the provider's scope
   * returns.
   */
  private final Provider<IRepository> repositoryProvider;
  
  public ServiceOrderResolveFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderResolveFormModule module, 
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IServiceOrderResolveFormModel get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static ServiceOrderResolveFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderResolveFormModule module, 
      Provider<IRepository> repositoryProvider) {
    return new ServiceOrderResolveFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IServiceOrderResolveFormModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderResolveFormModule instance, IRepository repository) {
    // A null model from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
