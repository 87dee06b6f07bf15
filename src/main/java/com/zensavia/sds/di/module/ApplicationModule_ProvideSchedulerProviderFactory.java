/*
 * Dagger factory for the SchedulerProvider binding; ApplicationModule answers each call with a
 * fresh AppSchedulerProvider, and the static method lets the component call the module without a
 * factory instance.
 */
package com.zensavia.sds.di.module;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() has the module build a scheduler provider. The component's DoubleCheck wrapper makes
 * the app share one.
 */
public final class ApplicationModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSchedulerProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // Delegates to the static method so both paths apply the same null check.
    return provideSchedulerProvider(module);
  }

  /**
   * Entry point the component uses to build this factory from the module.
   */
  public static ApplicationModule_ProvideSchedulerProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSchedulerProviderFactory(module);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static SchedulerProvider provideSchedulerProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
