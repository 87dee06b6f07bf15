/*
 * Supplies the integer from InboundReceiveModule's provideModal method, passing it the repository
 * taken from the provider. The static method makes the call, and get() wraps it for the Factory
 * interface.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboundReceiveModule_ProvideModal$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<Integer> {
  private final InboundReceiveModule module;

  private final Provider<IRepository> repositoryProvider;

  public InboundReceiveModule_ProvideModal$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      InboundReceiveModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    return provideModal$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, repositoryProvider.get());
  }

  public static InboundReceiveModule_ProvideModal$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(
          InboundReceiveModule module, Provider<IRepository> repositoryProvider) {
    return new InboundReceiveModule_ProvideModal$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  /**
   * No null check here, unlike the presenter and view factories, because a primitive int cannot be
   * null.
   */
  public static int provideModal$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      InboundReceiveModule instance, IRepository repository) {
    return instance.provideModal$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
