/*
 * Produces the requisition presenter through RequisitionModule.providePresenter. get draws a model
 * and a scheduler from their providers on every call and hands them, with the stored module, to
 * the static helper, which rejects a null result. DaggerRequisitionComponent wraps this factory in
 * DoubleCheck, so within one component the module method runs at most once.
 */
package com.zensavia.sds.mvp.Inventory.Requisition;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequisitionModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IRequisitionPresenter> {
  private final RequisitionModule module;

  private final Provider<RequisitionModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RequisitionModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      RequisitionModule module, Provider<RequisitionModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IRequisitionPresenter get() {
    // The model provider builds a new RequisitionModel each time, so every call here also fetches
    // a repository and creates a new model before the module sees them.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static RequisitionModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      RequisitionModule module, Provider<RequisitionModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RequisitionModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IRequisitionPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      RequisitionModule instance, RequisitionModel model, SchedulerProvider schedulerProvider) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being returned. Callers such as the injected activity therefore never receive a null
    // presenter from this path.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
