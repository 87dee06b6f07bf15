/*
 * Supplies the RxBus from ApplicationModule.provideBus; each get() calls the module again, and the
 * check below turns a null return into a NullPointerException.
 */
package com.zensavia.sds.di.module;

import com.zensavia.sds.utils.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideBus(module);
  }

  /**
   * Only stores the module; nothing is invoked until get().
   */
  public static ApplicationModule_ProvideBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBusFactory(module);
  }

  public static RxBus provideBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
