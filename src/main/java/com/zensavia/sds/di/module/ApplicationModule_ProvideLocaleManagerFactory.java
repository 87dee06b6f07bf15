/*
 * Supplies the LocaleManager from ApplicationModule.provideLocaleManager, calling the module on
 * each get(); single-instance behaviour depends on the caller wrapping it, as the component does
 * with DoubleCheck.
 */
package com.zensavia.sds.di.module;

import com.zensavia.sds.utils.LocaleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLocaleManagerFactory implements Factory<LocaleManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocaleManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocaleManager get() {
    return provideLocaleManager(module);
  }

  public static ApplicationModule_ProvideLocaleManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocaleManagerFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null, since the binding is not marked
   * nullable.
   */
  public static LocaleManager provideLocaleManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideLocaleManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
