/*
 * Creates OutboundEditModel objects from an IRepository. get() asks the repository provider on
 * every call and returns a new model each time, so this factory caches nothing itself. newInstance
 * builds a model from a repository already in hand, skipping the provider.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundEditModel_Factory implements Factory<OutboundEditModel> {
  private final Provider<IRepository> repositoryProvider;

  public OutboundEditModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OutboundEditModel get() {
    return new OutboundEditModel(repositoryProvider.get());
  }

  public static OutboundEditModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new OutboundEditModel_Factory(repositoryProvider);
  }

  public static OutboundEditModel newInstance(IRepository repository) {
    return new OutboundEditModel(repository);
  }
}
