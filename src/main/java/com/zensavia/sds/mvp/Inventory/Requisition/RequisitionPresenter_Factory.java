/*
 * Constructs RequisitionPresenter directly from a view, a model interface and a scheduler. get
 * resolves the three providers in order, view then model then scheduler, on every call and returns
 * a fresh presenter, while newInstance does the same from values already held. create only stores
 * provider references, and nothing is resolved until get.
 */
package com.zensavia.sds.mvp.Inventory.Requisition;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequisitionPresenter_Factory implements Factory<RequisitionPresenter> {
  private final Provider<IRequisitionView> viewProvider;

  private final Provider<IRequisitionModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RequisitionPresenter_Factory(
      Provider<IRequisitionView> viewProvider,
      Provider<IRequisitionModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RequisitionPresenter get() {
    // Arguments are evaluated left to right, so if the view provider throws, the model and
    // scheduler providers are never called.
    return new RequisitionPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static RequisitionPresenter_Factory create(
      Provider<IRequisitionView> viewProvider,
      Provider<IRequisitionModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RequisitionPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static RequisitionPresenter newInstance(IRequisitionView view, IRequisitionModel model, SchedulerProvider schedulerProvider) {
    return new RequisitionPresenter(view, model, schedulerProvider);
  }
}
