/*
 * Adapts the module's provideModel method to the Factory interface with Integer as its value type.
 * get fetches a repository on each call and passes it, with the stored module, to the static
 * helper. The helper's int result is boxed to Integer on return. Unlike the presenter and view
 * helpers, this one applies no null check, since an int cannot be null.
 */
package com.zensavia.sds.mvp.Inventory.Requisition;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequisitionModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<Integer> {
  private final RequisitionModule module;

  private final Provider<IRepository> repositoryProvider;

  public RequisitionModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      RequisitionModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static RequisitionModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      RequisitionModule module, Provider<IRepository> repositoryProvider) {
    return new RequisitionModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      RequisitionModule instance, IRepository repository) {
    // The module instance is dereferenced directly, so a null module fails here with a
    // NullPointerException.
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
