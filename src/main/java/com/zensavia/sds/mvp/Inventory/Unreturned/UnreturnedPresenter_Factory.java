/*
 * Constructs UnreturnedPresenter from a view, a model and a scheduler. get pulls one of each from
 * its providers, in that order, and calls the constructor; newInstance takes ready values instead.
 * Here the model is typed as the IUnreturnedModel interface, while DaggerUnreturnedComponent
 * passes a concrete UnreturnedModel to the module's presenter method.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreturnedPresenter_Factory implements Factory<UnreturnedPresenter> {
  private final Provider<IUnreturnedView> viewProvider;

  private final Provider<IUnreturnedModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UnreturnedPresenter_Factory(Provider<IUnreturnedView> viewProvider,
      Provider<IUnreturnedModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UnreturnedPresenter get() {
    // There is no caching and no null check: each get builds a new presenter, and a null from any
    // provider reaches the constructor unchanged.
    return new UnreturnedPresenter(
        viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static UnreturnedPresenter_Factory create(Provider<IUnreturnedView> viewProvider,
      Provider<IUnreturnedModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new UnreturnedPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static UnreturnedPresenter newInstance(
      IUnreturnedView view, IUnreturnedModel model, SchedulerProvider schedulerProvider) {
    return new UnreturnedPresenter(view, model, schedulerProvider);
  }
}
