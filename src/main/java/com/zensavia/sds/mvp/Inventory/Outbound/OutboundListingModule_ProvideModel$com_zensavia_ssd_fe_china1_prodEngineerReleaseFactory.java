/*
 * Produces the int returned by OutboundListingModule's model-providing method for a repository,
 * exposed as a Factory of Integer. Each get() obtains a repository from repositoryProvider and
 * hands it, with the module, to the static helper. The helper's int is boxed to an Integer on
 * return. No result is kept, so repeated get() calls repeat both the repository lookup and the
 * module call.
 */
package com.zensavia.sds.mvp.Inventory.Outbound;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundListingModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<Integer> {
  private final OutboundListingModule module;

  private final Provider<IRepository> repositoryProvider;

  public OutboundListingModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      OutboundListingModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, repositoryProvider.get());
  }

  public static OutboundListingModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      OutboundListingModule module, Provider<IRepository> repositoryProvider) {
    return new OutboundListingModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  // Forwards straight to the module. A primitive int cannot be null, so there is no null check
  // here, unlike the presenter and view helpers.
  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      OutboundListingModule instance, IRepository repository) {
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
