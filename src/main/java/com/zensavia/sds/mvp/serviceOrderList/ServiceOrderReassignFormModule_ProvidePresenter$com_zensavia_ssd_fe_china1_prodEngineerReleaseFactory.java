/*
 * Supplies an IServiceOrderReassignFormPresenter by passing a concrete
 * ServiceOrderReassignFormModel and a SchedulerProvider to the module's presenter method. get
 * resolves the model provider first, then the scheduler provider, and forwards both, with the
 * module, to the static method, which throws on a null presenter. Because the model is typed to
 * the concrete class, this path reads a different binding from the IServiceOrderReassignFormModel
 * binding that the module's provideModel supplies.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderReassignFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IServiceOrderReassignFormPresenter> {
  private final ServiceOrderReassignFormModule module;
  
  /**
   * Because this is the concrete type, a binding of ServiceOrderReassignFormModel itself feeds it,
   * not the interface binding.
   */
  private final Provider<ServiceOrderReassignFormModel> modelProvider;
  
  private final Provider<SchedulerProvider> schedulerProvider;
  
  public ServiceOrderReassignFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderReassignFormModule module, 
      Provider<ServiceOrderReassignFormModel> modelProvider, 
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IServiceOrderReassignFormPresenter get() {
    // Each get resolves both providers anew, obtaining the model before the scheduler.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static ServiceOrderReassignFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderReassignFormModule module, 
      Provider<ServiceOrderReassignFormModel> modelProvider, 
      Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceOrderReassignFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IServiceOrderReassignFormPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderReassignFormModule instance, ServiceOrderReassignFormModel model, SchedulerProvider schedulerProvider) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
