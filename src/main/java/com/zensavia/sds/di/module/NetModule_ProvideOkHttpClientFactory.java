/*
 * Supplies the OkHttpClient from NetModule.provideOkHttpClient, built from a logging interceptor,
 * a retry interceptor and a language interceptor. In the component each input comes from a
 * DoubleCheck provider, and this factory is itself wrapped, so one client is built on first use
 * and then feeds Retrofit. get() resolves the three inputs in argument order before calling the
 * module.
 */
package com.zensavia.sds.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  private final Provider<Interceptor> retryInterceptorProvider;

  private final Provider<Interceptor> langInterceptorProvider;

  /**
   * The retry and language providers have the same type, so callers must pass them in this order;
   * the component passes retry before language.
   */
  public NetModule_ProvideOkHttpClientFactory(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<Interceptor> retryInterceptorProvider, Provider<Interceptor> langInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
    this.langInterceptorProvider = langInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, interceptorProvider.get(), retryInterceptorProvider.get(), langInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<Interceptor> retryInterceptorProvider, Provider<Interceptor> langInterceptorProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, interceptorProvider, retryInterceptorProvider, langInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetModule instance,
      HttpLoggingInterceptor interceptor, Interceptor retryInterceptor,
      Interceptor langInterceptor) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(interceptor, retryInterceptor, langInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
