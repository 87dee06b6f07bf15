/*
 * Supplies an IServiceOrderListView from ServiceOrderListModule, which needs no other inputs. get
 * and the static method follow the same path: they call the module's provideView, then throw if it
 * returned null.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceOrderListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IServiceOrderListView> {
  /**
   * Nothing is cached in the factory, so each get calls provideView on this module again.
   */
  private final ServiceOrderListModule module;
  
  public ServiceOrderListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ServiceOrderListModule module) {
    this.module = module;
  }

  @Override
  public IServiceOrderListView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static ServiceOrderListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderListModule module) {
    return new ServiceOrderListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IServiceOrderListView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderListModule instance) {
    // A null view stops here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
