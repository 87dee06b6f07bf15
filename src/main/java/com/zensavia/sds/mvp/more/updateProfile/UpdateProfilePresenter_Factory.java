/*
 * Builds UpdateProfilePresenter objects from a view, a model and a SchedulerProvider. get()
 * resolves all three providers and constructs a new presenter each time, caching nothing, while
 * newInstance builds one from values already in hand.
 */
package com.zensavia.sds.mvp.more.updateProfile;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfilePresenter_Factory implements Factory<UpdateProfilePresenter> {
  private final Provider<IUpdateProfileView> viewProvider;

  private final Provider<IUpdateProfileModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UpdateProfilePresenter_Factory(
      Provider<IUpdateProfileView> viewProvider,
      Provider<IUpdateProfileModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdateProfilePresenter get() {
    // Arguments are fetched in constructor order, view then model then scheduler, so any side
    // effects of those providers run in that sequence; this presenter takes the model as
    // IUpdateProfileModel, unlike the module path that takes a concrete UpdateProfileModel.
    return new UpdateProfilePresenter(
        viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static UpdateProfilePresenter_Factory create(
      Provider<IUpdateProfileView> viewProvider,
      Provider<IUpdateProfileModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UpdateProfilePresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static UpdateProfilePresenter newInstance(
      IUpdateProfileView view, IUpdateProfileModel model, SchedulerProvider schedulerProvider) {
    return new UpdateProfilePresenter(view, model, schedulerProvider);
  }
}
