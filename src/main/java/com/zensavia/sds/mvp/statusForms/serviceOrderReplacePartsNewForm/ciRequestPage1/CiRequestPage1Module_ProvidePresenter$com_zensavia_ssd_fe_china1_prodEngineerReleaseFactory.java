/*
 * Creates ICiRequestPage1Presenter by calling CiRequestPage1Module's providePresenter method with
 * a concrete CiRequestPage1Model and a SchedulerProvider. get resolves both providers, model
 * first, on every call and passes the results to the static helper, which forwards them to the
 * module and refuses a null result. The component wraps this factory in DoubleCheck, so one
 * presenter is built per component.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CiRequestPage1Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ICiRequestPage1Presenter> {
  private final CiRequestPage1Module module;

  /**
   * Typed to the concrete model class rather than the interface, so the component feeds it from
   * CiRequestPage1Model_Factory.
   */
  private final Provider<CiRequestPage1Model> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CiRequestPage1Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage1Module module,
      Provider<CiRequestPage1Model> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ICiRequestPage1Presenter get() {
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static CiRequestPage1Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage1Module module,
      Provider<CiRequestPage1Model> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CiRequestPage1Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static ICiRequestPage1Presenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage1Module instance,
      CiRequestPage1Model model, SchedulerProvider schedulerProvider) {
    // A null presenter from the module raises a NullPointerException with this message instead of
    // reaching the activity.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
