/*
 * Supplies the retry count from NetModule.provideRetryCount, boxing the int on each get(); no null
 * check is needed because the module returns a primitive.
 */
package com.zensavia.sds.di.module;

import dagger.internal.Factory;

public final class NetModule_ProvideRetryCountFactory implements Factory<Integer> {
  private final NetModule module;

  public NetModule_ProvideRetryCountFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Integer.valueOf may reuse cached boxes for small values.
    return Integer.valueOf(provideRetryCount(module));
  }

  public static NetModule_ProvideRetryCountFactory create(NetModule module) {
    return new NetModule_ProvideRetryCountFactory(module);
  }

  public static int provideRetryCount(NetModule instance) {
    return instance.provideRetryCount();
  }
}
