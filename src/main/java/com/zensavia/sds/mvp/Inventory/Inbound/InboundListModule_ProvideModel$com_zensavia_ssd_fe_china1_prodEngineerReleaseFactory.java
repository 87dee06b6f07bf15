/*
 * Exposes the InboundListModule's model method as a provider of Integer values. get() takes a
 * repository from its provider and passes it to the static helper, whose int result is boxed on
 * return.
 */
package com.zensavia.sds.mvp.Inventory.Inbound;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboundListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<Integer> {
  private final InboundListModule module;

  private final Provider<IRepository> repositoryProvider;

  public InboundListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      InboundListModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    // The primitive int from the helper is autoboxed into an Integer here.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static InboundListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      InboundListModule module, Provider<IRepository> repositoryProvider) {
    return new InboundListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  /**
   * Unlike the other helpers, this one applies no null check, because the module method returns a
   * primitive int, which cannot be null.
   */
  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      InboundListModule instance, IRepository repository) {
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
