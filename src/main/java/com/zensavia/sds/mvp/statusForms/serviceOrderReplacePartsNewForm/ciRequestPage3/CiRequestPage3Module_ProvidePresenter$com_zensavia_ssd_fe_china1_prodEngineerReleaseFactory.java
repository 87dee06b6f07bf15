/*
 * Supplies the presenter interface by passing a concrete model and a scheduler provider to the
 * module's providePresenter method. Each get resolves both dependencies from their providers
 * before calling the module, so any caching comes from whoever wraps this factory. The component
 * wraps it in DoubleCheck.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CiRequestPage3Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ICiRequestPage3Presenter> {
  private final CiRequestPage3Module module;

  /**
   * This is typed as the concrete CiRequestPage3Model rather than the interface, so in the
   * component it is filled by the model's own constructor factory, not by the module's
   * provideModel.
   */
  private final Provider<CiRequestPage3Model> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CiRequestPage3Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      CiRequestPage3Module module,
      Provider<CiRequestPage3Model> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ICiRequestPage3Presenter get() {
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static CiRequestPage3Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      CiRequestPage3Module module,
      Provider<CiRequestPage3Model> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CiRequestPage3Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static ICiRequestPage3Presenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      CiRequestPage3Module instance,
      CiRequestPage3Model model,
      SchedulerProvider schedulerProvider) {
    // If the module returns null, a NullPointerException is raised here instead of a null
    // presenter reaching the injected activity.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            model, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
