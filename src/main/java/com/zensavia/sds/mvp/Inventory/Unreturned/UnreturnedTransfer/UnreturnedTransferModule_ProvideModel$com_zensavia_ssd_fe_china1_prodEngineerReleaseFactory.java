/*
 * Calls the module's model method with a repository drawn from the provider on each get, and hands
 * back the result as an Integer.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreturnedTransferModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<Integer> {
  private final UnreturnedTransferModule module;

  private final Provider<IRepository> repositoryProvider;

  public UnreturnedTransferModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      UnreturnedTransferModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    // The static helper returns a primitive int, which is autoboxed to Integer to fit the Factory
    // type. Each get asks the repository provider afresh.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static UnreturnedTransferModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      UnreturnedTransferModule module, Provider<IRepository> repositoryProvider) {
    return new UnreturnedTransferModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  /**
   * Unlike the presenter and view helpers, this one applies no null check to the module's result
   * before returning it.
   */
  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      UnreturnedTransferModule instance, IRepository repository) {
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
