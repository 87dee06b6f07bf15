/*
 * Wraps the module's model-providing method as a Factory: get fetches a repository and passes it,
 * with the stored module, to that method, returning its int result boxed as an Integer.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequisitionFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<Integer> {
  private final RequisitionFormModule module;

  private final Provider<IRepository> repositoryProvider;

  public RequisitionFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      RequisitionFormModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    // The int from the static helper is autoboxed into an Integer here; no null check is done
    // because a primitive cannot be null.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, repositoryProvider.get());
  }

  public static RequisitionFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(RequisitionFormModule module, Provider<IRepository> repositoryProvider) {
    return new RequisitionFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      RequisitionFormModule instance, IRepository repository) {
    // Delegates straight to the module instance; the repository passed in is fetched fresh on each
    // get.
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
