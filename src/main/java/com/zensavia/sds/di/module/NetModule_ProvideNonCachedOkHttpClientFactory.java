/*
 * Supplies an OkHttpClient from NetModule.provideNonCachedOkHttpClient, taking the same three
 * inputs as the regular client factory: a logging interceptor, a retry interceptor and a language
 * interceptor. get() resolves the three providers in that order at call time and passes the values
 * by position. The two Interceptor-typed providers must not be swapped, because the types cannot
 * catch it. The module's result is checked for null.
 */
package com.zensavia.sds.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideNonCachedOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * This provider and the language provider share the Interceptor type; only the constructor
   * argument position tells them apart.
   */
  private final Provider<Interceptor> retryInterceptorProvider;

  private final Provider<Interceptor> langInterceptorProvider;

  public NetModule_ProvideNonCachedOkHttpClientFactory(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<Interceptor> retryInterceptorProvider, Provider<Interceptor> langInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
    this.langInterceptorProvider = langInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideNonCachedOkHttpClient(module, interceptorProvider.get(), retryInterceptorProvider.get(), langInterceptorProvider.get());
  }

  public static NetModule_ProvideNonCachedOkHttpClientFactory create(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<Interceptor> retryInterceptorProvider, Provider<Interceptor> langInterceptorProvider) {
    return new NetModule_ProvideNonCachedOkHttpClientFactory(module, interceptorProvider, retryInterceptorProvider, langInterceptorProvider);
  }

  public static OkHttpClient provideNonCachedOkHttpClient(NetModule instance,
      HttpLoggingInterceptor interceptor, Interceptor retryInterceptor,
      Interceptor langInterceptor) {
    // Fails with NullPointerException and the message shown if the module returns no client.
    return Preconditions.checkNotNull(instance.provideNonCachedOkHttpClient(interceptor, retryInterceptor, langInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
