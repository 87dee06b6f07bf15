/*
 * Supplies the service order details presenter by giving a ServiceOrderDetailsModel and a
 * SchedulerProvider to the module's presenter method. get resolves both providers on every call,
 * and nothing is cached in this class. The component wraps it in DoubleCheck, so get runs once per
 * component. The static helper turns a null result into an exception.
 */
package com.zensavia.sds.mvp.serviceOrderDetails;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderDetailsModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IServiceOrderDetailsPresenter> {
  private final ServiceOrderDetailsModule module;

  private final Provider<ServiceOrderDetailsModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ServiceOrderDetailsModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderDetailsModule module,
      Provider<ServiceOrderDetailsModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IServiceOrderDetailsPresenter get() {
    // The model provider is asked first, then the scheduler provider. With the component's wiring,
    // that means a new model and a repository lookup happen before the scheduler is fetched.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static ServiceOrderDetailsModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderDetailsModule module, Provider<ServiceOrderDetailsModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceOrderDetailsModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IServiceOrderDetailsPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderDetailsModule instance, ServiceOrderDetailsModel model,
      SchedulerProvider schedulerProvider) {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
