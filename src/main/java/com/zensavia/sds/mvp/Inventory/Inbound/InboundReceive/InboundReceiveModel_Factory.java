/*
 * Creates InboundReceiveModel instances from an IRepository, either through a stored repository
 * provider or directly via newInstance.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboundReceiveModel_Factory implements Factory<InboundReceiveModel> {
  private final Provider<IRepository> repositoryProvider;

  public InboundReceiveModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InboundReceiveModel get() {
    // Builds a new model on every call; any caching is left to the caller, as
    // DaggerInboundReceiveComponent does with DoubleCheck around the presenter.
    return new InboundReceiveModel(repositoryProvider.get());
  }

  public static InboundReceiveModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new InboundReceiveModel_Factory(repositoryProvider);
  }

  public static InboundReceiveModel newInstance(IRepository repository) {
    return new InboundReceiveModel(repository);
  }
}
