/*
 * Constructs the presenter directly through its three-argument constructor, without going through
 * the module. get resolves view, model and scheduler from their providers on every call and
 * creates a fresh presenter each time. newInstance does the same with values already in hand.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CiRequestPage3Presenter_Factory implements Factory<CiRequestPage3Presenter> {
  private final Provider<ICiRequestPage3View> viewProvider;

  /**
   * This holds the model interface type, unlike the module's presenter factory, which takes the
   * concrete model class.
   */
  private final Provider<ICiRequestPage3Model> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CiRequestPage3Presenter_Factory(
      Provider<ICiRequestPage3View> viewProvider,
      Provider<ICiRequestPage3Model> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CiRequestPage3Presenter get() {
    // The argument order must match the constructor: view, model, scheduler.
    return new CiRequestPage3Presenter(
        viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static CiRequestPage3Presenter_Factory create(
      Provider<ICiRequestPage3View> viewProvider,
      Provider<ICiRequestPage3Model> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CiRequestPage3Presenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static CiRequestPage3Presenter newInstance(
      ICiRequestPage3View view,
      ICiRequestPage3Model model,
      SchedulerProvider schedulerProvider) {
    return new CiRequestPage3Presenter(view, model, schedulerProvider);
  }
}
