/*
 * Supplies the update-profile presenter by calling UpdateProfileModule's presenter method with a
 * concrete UpdateProfileModel and a SchedulerProvider. get() resolves both providers on each call
 * and hands them to the static helper, so every call asks the module for a presenter again; the
 * component wraps this factory in DoubleCheck to keep only the first result.
 */
package com.zensavia.sds.mvp.more.updateProfile;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateProfileModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IUpdateProfilePresenterPresenter> {
  private final UpdateProfileModule module;

  private final Provider<UpdateProfileModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UpdateProfileModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      UpdateProfileModule module,
      Provider<UpdateProfileModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IUpdateProfilePresenterPresenter get() {
    // Model is requested before scheduler; with the component's wiring each call builds a new
    // UpdateProfileModel from a freshly fetched repository.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static UpdateProfileModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(
          UpdateProfileModule module,
          Provider<UpdateProfileModel> modelProvider,
          Provider<SchedulerProvider> schedulerProvider) {
    return new UpdateProfileModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static IUpdateProfilePresenterPresenter
      providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
          UpdateProfileModule instance,
          UpdateProfileModel model,
          SchedulerProvider schedulerProvider) {
    // Turns a null presenter from the module into a NullPointerException with this message instead
    // of returning it.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            model, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
