/*
 * Supplies the value of the module's provideModel method as an Integer. get() reads the repository
 * from its provider and hands it, together with the module, to the static helper, which delegates
 * to the module method. The helper returns a primitive int, which get() boxes into an Integer.
 */
package com.zensavia.sds.mvp.manualSignOff;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualSignOffModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<Integer> {
  private final ManualSignOffModule module;

  private final Provider<IRepository> repositoryProvider;

  public ManualSignOffModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ManualSignOffModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    // The repository is fetched on every call, and no result is cached here.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, repositoryProvider.get());
  }

  public static ManualSignOffModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(ManualSignOffModule module, Provider<IRepository> repositoryProvider) {
    return new ManualSignOffModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ManualSignOffModule instance, IRepository repository) {
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
