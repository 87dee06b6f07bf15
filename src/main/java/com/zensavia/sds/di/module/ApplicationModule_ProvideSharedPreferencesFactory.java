/*
 * Dagger factory for the SharedPreferences binding, whose value is the default preference store
 * PreferenceManager returns for the Application held by ApplicationModule; get() and the static
 * method share one null check.
 */
package com.zensavia.sds.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for the preferences. The component's DoubleCheck wrapper makes the app
 * share one instance.
 */
public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Resolves nothing else, because the module already holds the Application it needs.
    return provideSharedPreferences(module);
  }

  /**
   * Entry point the component uses to build this factory.
   */
  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static SharedPreferences provideSharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
