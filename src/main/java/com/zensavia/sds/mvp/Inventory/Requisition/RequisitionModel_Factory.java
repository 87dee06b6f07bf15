/*
 * Creates RequisitionModel objects from a repository provider. get fetches a repository and builds
 * a new model on each call, and newInstance builds one from a repository already in hand. The
 * component passes this factory to the presenter factory, so each presenter build also builds a
 * model.
 */
package com.zensavia.sds.mvp.Inventory.Requisition;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequisitionModel_Factory implements Factory<RequisitionModel> {
  private final Provider<IRepository> repositoryProvider;

  public RequisitionModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequisitionModel get() {
    return new RequisitionModel(repositoryProvider.get());
  }

  public static RequisitionModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new RequisitionModel_Factory(repositoryProvider);
  }

  public static RequisitionModel newInstance(IRepository repository) {
    return new RequisitionModel(repository);
  }
}
