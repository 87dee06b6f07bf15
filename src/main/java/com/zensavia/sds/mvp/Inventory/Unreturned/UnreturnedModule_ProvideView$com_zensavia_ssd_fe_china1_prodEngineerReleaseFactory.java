/*
 * Adapts the module's no-argument view method to a Factory of IUnreturnedView. get and the static
 * helper both call the module every time and throw a NullPointerException if it returns null. No
 * other providers are needed, so create takes only the module.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnreturnedModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IUnreturnedView> {
  private final UnreturnedModule module;

  public UnreturnedModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      UnreturnedModule module) {
    this.module = module;
  }

  @Override
  public IUnreturnedView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static UnreturnedModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      UnreturnedModule module) {
    return new UnreturnedModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module);
  }

  public static IUnreturnedView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      UnreturnedModule instance) {
    // Whatever non-null view the module returns is passed through unchanged; it is not cached
    // here.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
