/*
 * Supplies the form's view interface directly from the module, with no other dependencies. get()
 * calls the module's provideView method each time, without caching, and the static proxy turns a
 * null view into a NullPointerException.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceOrderOnHoldFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IServiceOrderOnHoldFormView> {
  private final ServiceOrderOnHoldFormModule module;

  public ServiceOrderOnHoldFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ServiceOrderOnHoldFormModule module) {
    this.module = module;
  }

  @Override
  public IServiceOrderOnHoldFormView get() {
    // Each call goes back to the module, so whether repeated calls return the same view depends
    // only on the module's method.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static ServiceOrderOnHoldFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ServiceOrderOnHoldFormModule module) {
    return new ServiceOrderOnHoldFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  /** Proxies {@link ServiceOrderOnHoldFormModule#provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease()}. */
  public static IServiceOrderOnHoldFormView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ServiceOrderOnHoldFormModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
