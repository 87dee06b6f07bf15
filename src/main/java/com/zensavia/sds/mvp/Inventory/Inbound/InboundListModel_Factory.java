/*
 * Builds InboundListModel instances by calling its constructor with a repository. get() pulls the
 * repository from its provider each time, so every call yields a new model; newInstance does the
 * same with a repository already in hand.
 */
package com.zensavia.sds.mvp.Inventory.Inbound;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboundListModel_Factory implements Factory<InboundListModel> {
  private final Provider<IRepository> repositoryProvider;

  public InboundListModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InboundListModel get() {
    // No caching here: two get() calls produce two distinct models.
    return new InboundListModel(repositoryProvider.get());
  }

  public static InboundListModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new InboundListModel_Factory(repositoryProvider);
  }

  public static InboundListModel newInstance(IRepository repository) {
    return new InboundListModel(repository);
  }
}
