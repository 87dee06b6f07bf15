/*
 * Exposes the module's model-providing method as a Factory of Integer. get fetches a repository
 * from its provider and passes it, with the module, to the static helper, which calls the module
 * method. The helper returns a primitive int, so get autoboxes that value into an Integer on each
 * call.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreturnedModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<Integer> {
  private final UnreturnedModule module;

  private final Provider<IRepository> repositoryProvider;

  public UnreturnedModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(UnreturnedModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    // The repository is fetched again on every call and the result is not cached here.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static UnreturnedModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(UnreturnedModule module, Provider<IRepository> repositoryProvider) {
    return new UnreturnedModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(UnreturnedModule instance, IRepository repository) {
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
