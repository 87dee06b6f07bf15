/*
 * Supplies the resolve form view by calling the module's no-argument view method through a static
 * helper that throws a NullPointerException if the module returns null. get() delegates on each
 * call and caches nothing, so whether the same view comes back each time is up to the module.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceOrderResolveFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IServiceOrderResolveFormView> {
  private final ServiceOrderResolveFormModule module;

  public ServiceOrderResolveFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderResolveFormModule module) {
    this.module = module;
  }

  @Override
  public IServiceOrderResolveFormView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static ServiceOrderResolveFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderResolveFormModule module) {
    return new ServiceOrderResolveFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IServiceOrderResolveFormView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderResolveFormModule instance) {
    // The message states the broken rule: a provider method not marked nullable returned null.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
