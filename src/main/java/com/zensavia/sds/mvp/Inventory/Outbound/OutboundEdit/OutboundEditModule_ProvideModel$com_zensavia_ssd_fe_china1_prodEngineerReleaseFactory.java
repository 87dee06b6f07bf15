/*
 * Produces the int that OutboundEditModule's model-providing method returns for a repository, and
 * exposes it as a Factory of Integer. get() fetches a repository from the provider and passes it,
 * together with the module, to the static helper. The helper's int result is boxed to an Integer
 * on return. Nothing is cached, so each get() calls the module again.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundEditModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<Integer> {
  private final OutboundEditModule module;

  private final Provider<IRepository> repositoryProvider;

  public OutboundEditModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      OutboundEditModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static OutboundEditModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      OutboundEditModule module, Provider<IRepository> repositoryProvider) {
    return new OutboundEditModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  // Calls the module directly with no null check; its int result cannot be null.
  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      OutboundEditModule instance, IRepository repository) {
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
