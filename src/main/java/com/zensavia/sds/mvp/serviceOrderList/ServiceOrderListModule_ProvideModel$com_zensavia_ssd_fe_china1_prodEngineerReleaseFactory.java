/*
 * Supplies an IServiceOrderListModel by asking ServiceOrderListModule to build it from a
 * repository. get resolves the repository provider first, then passes the module and the
 * repository to the static provideModel method, which calls the module and throws if it returns
 * null. The static method lets callers that already hold a repository skip the provider while
 * keeping the same null rule.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IServiceOrderListModel> {
  private final ServiceOrderListModule module;
  
  private final Provider<IRepository> repositoryProvider;
  
  public ServiceOrderListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderListModule module, 
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IServiceOrderListModel get() {
    // The repository is resolved before the module is called, so a failing repository provider
    // stops the chain before the module runs.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static ServiceOrderListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderListModule module, 
      Provider<IRepository> repositoryProvider) {
    return new ServiceOrderListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IServiceOrderListModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderListModule instance, IRepository repository) {
    // A null return from the module becomes a NullPointerException with this message instead of
    // reaching injected consumers.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
