/*
 * Creates FEClockInPresenter objects by calling its constructor with a view, a model and a
 * scheduler, either pulled from three providers or passed in directly.
 */
package com.zensavia.sds.mvp.feClockIn;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FEClockInPresenter_Factory implements Factory<FEClockInPresenter> {
  private final Provider<IFEClockInView> viewProvider;

  private final Provider<IFEClockInModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FEClockInPresenter_Factory(Provider<IFEClockInView> viewProvider,
      Provider<IFEClockInModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FEClockInPresenter get() {
    // Arguments are resolved in the order view, model, scheduler, and all three providers are
    // called again on each get, so no presenter or dependency is reused here.
    return new FEClockInPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static FEClockInPresenter_Factory create(Provider<IFEClockInView> viewProvider,
      Provider<IFEClockInModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new FEClockInPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /**
   * Builds a presenter from values already in hand. The argument order must match the
   * FEClockInPresenter constructor.
   */
  public static FEClockInPresenter newInstance(IFEClockInView view, IFEClockInModel model,
      SchedulerProvider schedulerProvider) {
    return new FEClockInPresenter(view, model, schedulerProvider);
  }
}
