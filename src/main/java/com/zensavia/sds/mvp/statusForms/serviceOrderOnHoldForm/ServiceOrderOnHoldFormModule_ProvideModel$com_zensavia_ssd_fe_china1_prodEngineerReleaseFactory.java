/*
 * Supplies an IServiceOrderOnHoldFormModel by calling the module's provideModel method with a
 * repository. The repository is taken from the provider each time get() runs. The static proxy
 * does the module call and enforces a non-null result, so a model returned through this factory is
 * never null.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderOnHoldFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IServiceOrderOnHoldFormModel> {
  private final ServiceOrderOnHoldFormModule module;

  private final Provider<IRepository> repositoryProvider;

  public ServiceOrderOnHoldFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderOnHoldFormModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IServiceOrderOnHoldFormModel get() {
    // No caching: each call fetches the repository again and asks the module for a model again.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static ServiceOrderOnHoldFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderOnHoldFormModule module, Provider<IRepository> repositoryProvider) {
    return new ServiceOrderOnHoldFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  /**
   * Proxies {@link ServiceOrderOnHoldFormModule#provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
   *IRepository)}.
   */
  public static IServiceOrderOnHoldFormModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderOnHoldFormModule instance, IRepository repository) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of passing the null on to a consumer.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
