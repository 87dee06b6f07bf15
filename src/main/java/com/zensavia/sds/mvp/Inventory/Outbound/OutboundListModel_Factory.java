/*
 * Creates OutboundListModel objects from an IRepository. get() reads the repository provider on
 * every call and builds a new model each time. newInstance takes a repository directly. Any
 * sharing of models comes from whatever wraps this factory, not from the factory.
 */
package com.zensavia.sds.mvp.Inventory.Outbound;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundListModel_Factory implements Factory<OutboundListModel> {
  private final Provider<IRepository> repositoryProvider;

  public OutboundListModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OutboundListModel get() {
    return new OutboundListModel(repositoryProvider.get());
  }

  public static OutboundListModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new OutboundListModel_Factory(repositoryProvider);
  }

  public static OutboundListModel newInstance(IRepository repository) {
    return new OutboundListModel(repository);
  }
}
