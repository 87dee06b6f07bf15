/*
 * Turns the module's presenter method into a Factory: get pulls a RequisitionFormModel and a
 * SchedulerProvider from their providers and hands them, with the stored module, to that method.
 * The component wraps this factory in DoubleCheck, so there the method runs once; used on its own,
 * each get calls the module again and may return a different presenter.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequisitionFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IRequisitionFormPresenter> {
  private final RequisitionFormModule module;

  private final Provider<RequisitionFormModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RequisitionFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      RequisitionFormModule module,
      Provider<RequisitionFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IRequisitionFormPresenter get() {
    // Both providers are read on each call, model first and then scheduler, matching the argument
    // order.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static RequisitionFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(
          RequisitionFormModule module,
          Provider<RequisitionFormModel> modelProvider,
          Provider<SchedulerProvider> schedulerProvider) {
    return new RequisitionFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static IRequisitionFormPresenter
      providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
          RequisitionFormModule instance,
          RequisitionFormModel model,
          SchedulerProvider scheduler) {
    // A null presenter from the module raises NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            model, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
