/*
 * Supplies an IServiceOrderDetailsView by calling the ServiceOrderDetailsModule's view method with
 * no arguments. The result depends only on the module passed to the constructor, so no providers
 * are involved.
 */
package com.zensavia.sds.mvp.serviceOrderDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceOrderDetailsModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IServiceOrderDetailsView> {
  private final ServiceOrderDetailsModule module;

  public ServiceOrderDetailsModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ServiceOrderDetailsModule module) {
    this.module = module;
  }

  @Override
  public IServiceOrderDetailsView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static ServiceOrderDetailsModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderDetailsModule module) {
    return new ServiceOrderDetailsModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IServiceOrderDetailsView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(ServiceOrderDetailsModule instance) {
    // A null view throws NullPointerException with this message rather than reaching the caller.
    // Each get calls the module again, since this class keeps no copy of the view.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
