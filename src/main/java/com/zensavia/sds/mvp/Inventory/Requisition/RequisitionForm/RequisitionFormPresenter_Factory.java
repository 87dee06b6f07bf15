/*
 * Builds RequisitionFormPresenter objects by calling its constructor with a view, a model and a
 * scheduler taken from three providers. Each get creates a new presenter; the component takes a
 * different path, through the module's presenter method.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequisitionFormPresenter_Factory
    implements Factory<RequisitionFormPresenter> {
  private final Provider<IRequisitionFormView> viewProvider;

  private final Provider<IRequisitionFormModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RequisitionFormPresenter_Factory(
      Provider<IRequisitionFormView> viewProvider,
      Provider<IRequisitionFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RequisitionFormPresenter get() {
    // Providers are queried in the order view, model, scheduler; nothing is cached, so two calls
    // give two presenters, possibly with different dependencies.
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static RequisitionFormPresenter_Factory create(
      Provider<IRequisitionFormView> viewProvider,
      Provider<IRequisitionFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RequisitionFormPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static RequisitionFormPresenter newInstance(
      IRequisitionFormView view, IRequisitionFormModel model, SchedulerProvider scheduler) {
    // Lets callers build a presenter from ready objects without going through providers.
    return new RequisitionFormPresenter(view, model, scheduler);
  }
}
