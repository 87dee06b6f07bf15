/*
 * Supplies an ISOHistoryModel by delegating to the module's provideModel method with an
 * IRepository drawn from the stored provider. get() resolves the repository anew on each call and
 * routes through the static helper. Code that already holds a module and a repository can call
 * that helper directly.
 */
package com.zensavia.sds.mvp.soHistory;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SOHistoryModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISOHistoryModel> {
  private final SOHistoryModule module;

  private final Provider<IRepository> IRepositoryProvider;

  public SOHistoryModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(SOHistoryModule module, Provider<IRepository> IRepositoryProvider) {
    this.module = module;
    this.IRepositoryProvider = IRepositoryProvider;
  }

  @Override
  public ISOHistoryModel get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, IRepositoryProvider.get());
  }

  public static SOHistoryModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(SOHistoryModule module, Provider<IRepository> IRepositoryProvider) {
    return new SOHistoryModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, IRepositoryProvider);
  }

  /**
   * A null return from the module is rejected with NullPointerException carrying the message
   * below, so callers never receive a null model through this path.
   */
  public static ISOHistoryModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(SOHistoryModule instance, IRepository IRepository) {
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(IRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
