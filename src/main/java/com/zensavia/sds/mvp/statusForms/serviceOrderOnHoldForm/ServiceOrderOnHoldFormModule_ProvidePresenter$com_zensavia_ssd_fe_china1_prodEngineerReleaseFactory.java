/*
 * Produces the screen's presenter by giving the module's providePresenter method a concrete
 * ServiceOrderOnHoldFormModel and a SchedulerProvider. Both are pulled from their providers when
 * get() runs. In DaggerServiceOrderOnHoldFormComponent this factory is wrapped by DoubleCheck, so
 * its get() runs once per component, and the model and scheduler lookups happen only on that first
 * call.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderOnHoldFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IServiceOrderOnHoldFormPresenter> {
  private final ServiceOrderOnHoldFormModule module;

  /**
   * Typed as the concrete model class, not the IServiceOrderOnHoldFormModel interface that
   * ServiceOrderOnHoldFormPresenter_Factory uses.
   */
  private final Provider<ServiceOrderOnHoldFormModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ServiceOrderOnHoldFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderOnHoldFormModule module,
      Provider<ServiceOrderOnHoldFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IServiceOrderOnHoldFormPresenter get() {
    // Java evaluates arguments left to right, so the model, and with it the repository, is
    // resolved before the scheduler. A failure in the model lookup stops the call before the
    // scheduler is requested.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static ServiceOrderOnHoldFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderOnHoldFormModule module,
      Provider<ServiceOrderOnHoldFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceOrderOnHoldFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  /**
   * Proxies {@link ServiceOrderOnHoldFormModule#providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
   *ServiceOrderOnHoldFormModel, SchedulerProvider)}.
   */
  public static IServiceOrderOnHoldFormPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderOnHoldFormModule instance,
      ServiceOrderOnHoldFormModel model,
      SchedulerProvider scheduler) {
    // A null presenter from the module becomes a NullPointerException here, so the activity's
    // presenter field is never set to null through this path.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
