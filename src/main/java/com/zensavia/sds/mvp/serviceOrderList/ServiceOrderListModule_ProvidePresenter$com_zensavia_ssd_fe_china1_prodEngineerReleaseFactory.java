/*
 * Supplies an IServiceOrderListPresenter by handing a concrete ServiceOrderListModel and a
 * SchedulerProvider to the module's presenter method. Unlike ServiceOrderListPresenter_Factory,
 * which builds the presenter directly from the IServiceOrderListModel interface, this path depends
 * on the concrete model class, so it reads a separate model binding. get resolves both providers,
 * then delegates to the static method, which rejects a null presenter.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IServiceOrderListPresenter> {
  private final ServiceOrderListModule module;
  
  /**
   * Typed to the concrete model class, so it is fed by a binding of ServiceOrderListModel itself,
   * not by the interface binding that the module's provideModel offers.
   */
  private final Provider<ServiceOrderListModel> modelProvider;
  
  private final Provider<SchedulerProvider> schedulerProvider;
  
  public ServiceOrderListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderListModule module, 
      Provider<ServiceOrderListModel> modelProvider, 
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IServiceOrderListPresenter get() {
    // The model is resolved before the scheduler, and each get pulls fresh values from both
    // providers.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static ServiceOrderListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderListModule module, 
      Provider<ServiceOrderListModel> modelProvider, 
      Provider<SchedulerProvider> schedulerProvider) {
    return new ServiceOrderListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IServiceOrderListPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderListModule instance, ServiceOrderListModel model, SchedulerProvider schedulerProvider) {
    // Throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
