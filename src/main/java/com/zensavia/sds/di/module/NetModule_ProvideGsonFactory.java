/*
 * Dagger factory for the Gson binding; the module builds a new instance with the "yyyy-MM-dd
 * HH:mm:ss" date format each time it is asked.
 */
package com.zensavia.sds.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() has the module build a Gson. The component's DoubleCheck wrapper makes the app share
 * one.
 */
public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetModule module;

  public NetModule_ProvideGsonFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Routes through the static method so both paths share its null check.
    return provideGson(module);
  }

  public static NetModule_ProvideGsonFactory create(NetModule module) {
    return new NetModule_ProvideGsonFactory(module);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static Gson provideGson(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
