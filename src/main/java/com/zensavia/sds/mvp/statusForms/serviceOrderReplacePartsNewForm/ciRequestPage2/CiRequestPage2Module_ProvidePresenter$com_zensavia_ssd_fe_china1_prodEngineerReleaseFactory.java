/*
 * Supplies an ICiRequestPage2Presenter by handing a concrete CiRequestPage2Model and a
 * SchedulerProvider to the module's providePresenter method. Each get resolves the model first and
 * then the scheduler, so each call takes a new model unless the model provider caches. The factory
 * keeps no result itself. DaggerCiRequestPage2Component wraps it in DoubleCheck to keep a single
 * presenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CiRequestPage2Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ICiRequestPage2Presenter> {
  private final CiRequestPage2Module module;

  // Typed to the concrete model class rather than ICiRequestPage2Model, which is why the component
  // feeds it from CiRequestPage2Model_Factory.
  private final Provider<CiRequestPage2Model> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CiRequestPage2Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(CiRequestPage2Module module,
      Provider<CiRequestPage2Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ICiRequestPage2Presenter get() {
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static CiRequestPage2Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(CiRequestPage2Module module,
      Provider<CiRequestPage2Model> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CiRequestPage2Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static ICiRequestPage2Presenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(CiRequestPage2Module module,
      CiRequestPage2Model model, SchedulerProvider schedulerProvider) {
    // A null from the module fails at once with a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
