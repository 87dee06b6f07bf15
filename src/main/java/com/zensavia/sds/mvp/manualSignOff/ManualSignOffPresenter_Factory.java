/*
 * Builds ManualSignOffPresenter by passing a view, a model and a scheduler provider straight to
 * its constructor. get() reads the three providers in order, view first, then model, then
 * scheduler, and newInstance builds a new presenter on each call. No null checks are made here,
 * unlike the module-based factories.
 */
package com.zensavia.sds.mvp.manualSignOff;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualSignOffPresenter_Factory implements Factory<ManualSignOffPresenter> {
  private final Provider<IManualSignOffView> viewProvider;

  /**
   * Typed to the model interface, so any IManualSignOffModel binding can be supplied, not only
   * ManualSignOffModel.
   */
  private final Provider<IManualSignOffModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ManualSignOffPresenter_Factory(
      Provider<IManualSignOffView> viewProvider,
      Provider<IManualSignOffModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ManualSignOffPresenter get() {
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static ManualSignOffPresenter_Factory create(
      Provider<IManualSignOffView> viewProvider,
      Provider<IManualSignOffModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ManualSignOffPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static ManualSignOffPresenter newInstance(
      IManualSignOffView view, IManualSignOffModel model, SchedulerProvider schedulerProvider) {
    return new ManualSignOffPresenter(view, model, schedulerProvider);
  }
}
