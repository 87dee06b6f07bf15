/*
 * Supplies the retry interceptor by reading the count from its provider and passing it to
 * NetModule.provideRetryInterceptor. The count is fetched when get() runs, not when the factory is
 * created, and a null interceptor becomes a NullPointerException.
 */
package com.zensavia.sds.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideRetryInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<Integer> retryCountProvider;

  public NetModule_ProvideRetryInterceptorFactory(NetModule module,
      Provider<Integer> retryCountProvider) {
    this.module = module;
    this.retryCountProvider = retryCountProvider;
  }

  @Override
  public Interceptor get() {
    // Unboxes the count; a provider returning a null Integer would throw here before the module is
    // called.
    return provideRetryInterceptor(module, retryCountProvider.get().intValue());
  }

  public static NetModule_ProvideRetryInterceptorFactory create(NetModule module,
      Provider<Integer> retryCountProvider) {
    return new NetModule_ProvideRetryInterceptorFactory(module, retryCountProvider);
  }

  public static Interceptor provideRetryInterceptor(NetModule instance, int retryCount) {
    return Preconditions.checkNotNull(instance.provideRetryInterceptor(retryCount), "Cannot return null from a non-@Nullable @Provides method");
  }
}
