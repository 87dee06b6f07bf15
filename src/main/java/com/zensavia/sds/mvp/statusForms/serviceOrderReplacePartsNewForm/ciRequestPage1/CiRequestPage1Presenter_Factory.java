/*
 * Constructs CiRequestPage1Presenter through its constructor from a view, a model interface and a
 * scheduler provider. get resolves the three providers in the order view, model, scheduler and
 * passes them to newInstance. create and newInstance let callers build either the factory or a
 * presenter without an existing instance.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CiRequestPage1Presenter_Factory implements Factory<CiRequestPage1Presenter> {
  private final Provider<ICiRequestPage1View> viewProvider;

  private final Provider<ICiRequestPage1Model> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CiRequestPage1Presenter_Factory(Provider<ICiRequestPage1View> viewProvider,
      Provider<ICiRequestPage1Model> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CiRequestPage1Presenter get() {
    // Nothing is cached here, so each call yields a fresh presenter. Sharing one presenter needs a
    // wrapper such as DoubleCheck.
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static CiRequestPage1Presenter_Factory create(Provider<ICiRequestPage1View> viewProvider,
      Provider<ICiRequestPage1Model> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CiRequestPage1Presenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static CiRequestPage1Presenter newInstance(ICiRequestPage1View view,
      ICiRequestPage1Model model, SchedulerProvider schedulerProvider) {
    return new CiRequestPage1Presenter(view, model, schedulerProvider);
  }
}
