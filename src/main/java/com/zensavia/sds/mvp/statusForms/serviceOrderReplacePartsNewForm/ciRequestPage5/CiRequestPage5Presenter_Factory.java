/*
 * Builds CiRequestPage5Presenter objects from a view, a model interface and a scheduler provider,
 * calling the presenter's constructor directly rather than going through the module. get resolves
 * all three providers and returns a new presenter each time, while newInstance takes the three
 * values already resolved.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CiRequestPage5Presenter_Factory implements Factory<CiRequestPage5Presenter> {
  private final Provider<ICiRequestPage5View> viewProvider;

  private final Provider<ICiRequestPage5Model> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CiRequestPage5Presenter_Factory(Provider<ICiRequestPage5View> viewProvider,
      Provider<ICiRequestPage5Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CiRequestPage5Presenter get() {
    // Java evaluates arguments left to right, so the view, model and scheduler providers are asked
    // in that order before the constructor runs.
    return new CiRequestPage5Presenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static CiRequestPage5Presenter_Factory create(Provider<ICiRequestPage5View> viewProvider,
      Provider<ICiRequestPage5Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CiRequestPage5Presenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static CiRequestPage5Presenter newInstance(ICiRequestPage5View view,
      ICiRequestPage5Model model, SchedulerProvider schedulerProvider) {
    return new CiRequestPage5Presenter(view, model, schedulerProvider);
  }
}
