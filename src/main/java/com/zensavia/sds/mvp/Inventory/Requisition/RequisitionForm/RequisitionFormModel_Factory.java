/*
 * Creates RequisitionFormModel objects from a repository provider, building a new model on each
 * get with no caching.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequisitionFormModel_Factory implements Factory<RequisitionFormModel> {
  private final Provider<IRepository> repositoryProvider;

  public RequisitionFormModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequisitionFormModel get() {
    // The repository is fetched from the provider at each call, so a model holds whatever instance
    // the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static RequisitionFormModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new RequisitionFormModel_Factory(repositoryProvider);
  }

  public static RequisitionFormModel newInstance(IRepository repository) {
    return new RequisitionFormModel(repository);
  }
}
