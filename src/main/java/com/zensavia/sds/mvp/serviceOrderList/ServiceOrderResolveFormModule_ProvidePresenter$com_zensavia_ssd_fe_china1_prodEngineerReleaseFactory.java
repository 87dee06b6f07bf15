/*
 * Supplies the service-order resolve form presenter to Dagger by delegating to the module's
 * presenter method. That method receives a model and a scheduler, each pulled from its provider.
 * The constructor and create() only capture the module and the two providers, and nothing is
 * resolved until get() runs. The static helper turns a null presenter from the module into a
 * NullPointerException with a fixed message.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderResolveFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IServiceOrderResolveFormPresenter> {
  private final ServiceOrderResolveFormModule module;

  private final Provider<ServiceOrderResolveFormModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ServiceOrderResolveFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderResolveFormModule module,
      Provider<ServiceOrderResolveFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IServiceOrderResolveFormPresenter get() {
    // The model is fetched before the scheduler, and both providers are asked again on every call,
    // so any reuse of the presenter depends on whatever wraps this factory.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static ServiceOrderResolveFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(
          ServiceOrderResolveFormModule module,
          Provider<ServiceOrderResolveFormModel> modelProvider,
          Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceOrderResolveFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static IServiceOrderResolveFormPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderResolveFormModule instance,
      ServiceOrderResolveFormModel model,
      SchedulerProvider scheduler) {
    // Does the real work for get() and can also be called directly with values already resolved,
    // so both paths share the same null check.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
