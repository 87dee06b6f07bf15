/*
 * Constructs CiRequestPage2Presenter through its constructor from three providers: view, model and
 * scheduler. get resolves them in that order and passes them to newInstance. Each call builds a
 * new presenter, so any sharing has to come from a wrapper around this factory.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CiRequestPage2Presenter_Factory implements Factory<CiRequestPage2Presenter> {
  private final Provider<ICiRequestPage2View> viewProvider;

  private final Provider<ICiRequestPage2Model> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CiRequestPage2Presenter_Factory(Provider<ICiRequestPage2View> viewProvider,
      Provider<ICiRequestPage2Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CiRequestPage2Presenter get() {
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static CiRequestPage2Presenter_Factory create(Provider<ICiRequestPage2View> viewProvider,
      Provider<ICiRequestPage2Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CiRequestPage2Presenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  // Unlike the module factories, this method applies no null check to its arguments.
  public static CiRequestPage2Presenter newInstance(ICiRequestPage2View view,
      ICiRequestPage2Model model, SchedulerProvider schedulerProvider) {
    return new CiRequestPage2Presenter(view, model, schedulerProvider);
  }
}
