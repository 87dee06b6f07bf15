/*
 * Supplies an IServiceOrderReassignFormView from ServiceOrderReassignFormModule with no further
 * inputs. get forwards the stored module to the static provideView method, which calls the module
 * and throws if it returns null, so both entry points enforce the same rule.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceOrderReassignFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IServiceOrderReassignFormView> {
  /**
   * Nothing is cached, so each get calls provideView on this module again.
   */
  private final ServiceOrderReassignFormModule module;
  
  public ServiceOrderReassignFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ServiceOrderReassignFormModule module) {
    this.module = module;
  }

  @Override
  public IServiceOrderReassignFormView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static ServiceOrderReassignFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderReassignFormModule module) {
    return new ServiceOrderReassignFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IServiceOrderReassignFormView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderReassignFormModule instance) {
    // A null view ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
