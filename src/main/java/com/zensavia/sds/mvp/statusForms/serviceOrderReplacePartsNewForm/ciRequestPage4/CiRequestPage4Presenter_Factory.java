/*
 * Creates a CiRequestPage4Presenter through its constructor from a view, a model and a
 * SchedulerProvider, each resolved from its own provider when get() runs. The static newInstance
 * does only the construction, for callers that already hold the three objects.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CiRequestPage4Presenter_Factory implements Factory<CiRequestPage4Presenter> {
  /**
   * The view and model providers are typed to the interfaces, unlike the module's presenter
   * factory, which takes the concrete model class.
   */
  private final Provider<ICiRequestPage4View> viewProvider;

  private final Provider<ICiRequestPage4Model> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CiRequestPage4Presenter_Factory(Provider<ICiRequestPage4View> viewProvider,
      Provider<ICiRequestPage4Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CiRequestPage4Presenter get() {
    // Arguments are resolved in the order view, model, scheduler, and every call yields a new
    // presenter.
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static CiRequestPage4Presenter_Factory create(Provider<ICiRequestPage4View> viewProvider,
      Provider<ICiRequestPage4Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CiRequestPage4Presenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static CiRequestPage4Presenter newInstance(ICiRequestPage4View view,
      ICiRequestPage4Model model, SchedulerProvider schedulerProvider) {
    return new CiRequestPage4Presenter(view, model, schedulerProvider);
  }
}
