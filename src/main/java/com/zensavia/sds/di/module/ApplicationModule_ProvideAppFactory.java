/*
 * Supplies the Application by calling ApplicationModule.provideApp on every get() and keeping no
 * result; a null result fails fast with a NullPointerException carrying the message shown.
 */
package com.zensavia.sds.di.module;

import com.zensavia.sds.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApp(module);
  }

  public static ApplicationModule_ProvideAppFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppFactory(module);
  }

  /**
   * Static, so a caller holding a module can get the value without a factory instance.
   */
  public static Application provideApp(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
