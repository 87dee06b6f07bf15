/*
 * Supplies the language interceptor by handing the Context from its provider to
 * NetModule.provideLanguageInterceptor. Context is read from the provider each time get() runs,
 * and the module's result must be non-null or a NullPointerException is thrown.
 */
package com.zensavia.sds.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideLanguageInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  /**
   * In the component this is the same cached Context that is also given to Realm.
   */
  private final Provider<Context> contextProvider;

  public NetModule_ProvideLanguageInterceptorFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return provideLanguageInterceptor(module, contextProvider.get());
  }

  public static NetModule_ProvideLanguageInterceptorFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideLanguageInterceptorFactory(module, contextProvider);
  }

  public static Interceptor provideLanguageInterceptor(NetModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLanguageInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
