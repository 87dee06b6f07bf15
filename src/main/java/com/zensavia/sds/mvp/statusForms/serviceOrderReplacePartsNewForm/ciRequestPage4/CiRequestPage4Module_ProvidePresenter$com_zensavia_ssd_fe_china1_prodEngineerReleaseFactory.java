/*
 * Supplies ICiRequestPage4Presenter by asking the module to build one from a CiRequestPage4Model
 * and a SchedulerProvider. The factory stores the module and two providers; get() resolves both
 * providers and then calls the static helper, which invokes the module and refuses a null result.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CiRequestPage4Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ICiRequestPage4Presenter> {
  private final CiRequestPage4Module module;

  /**
   * Typed to the concrete CiRequestPage4Model rather than the interface, so whatever feeds this
   * factory must produce that class; the component passes CiRequestPage4Model_Factory here.
   */
  private final Provider<CiRequestPage4Model> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CiRequestPage4Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage4Module module,
      Provider<CiRequestPage4Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ICiRequestPage4Presenter get() {
    // Both providers are resolved on each get(), model first and scheduler second, before the
    // module is called.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static CiRequestPage4Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage4Module module,
      Provider<CiRequestPage4Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CiRequestPage4Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static ICiRequestPage4Presenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage4Module instance,
      CiRequestPage4Model model, SchedulerProvider schedulerProvider) {
    // A null presenter from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
