/*
 * Supplies ICiRequestPage5Presenter by passing a concrete CiRequestPage5Model and a
 * SchedulerProvider to the module's providePresenter method and refusing a null result.
 * DaggerCiRequestPage5Component wraps the result of create in DoubleCheck, so within one component
 * the module method runs at most once; this class itself caches nothing.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CiRequestPage5Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ICiRequestPage5Presenter> {
  private final CiRequestPage5Module module;

  /**
   * Typed as the concrete model class rather than ICiRequestPage5Model, so in the component it is
   * fed by CiRequestPage5Model_Factory, not by a module model binding.
   */
  private final Provider<CiRequestPage5Model> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CiRequestPage5Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage5Module module,
      Provider<CiRequestPage5Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ICiRequestPage5Presenter get() {
    // Both providers are asked on every call; with the component's model factory that means a new
    // model each time.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static CiRequestPage5Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage5Module module,
      Provider<CiRequestPage5Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CiRequestPage5Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static ICiRequestPage5Presenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage5Module module,
      CiRequestPage5Model model, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(module.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
