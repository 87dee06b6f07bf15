/*
 * Wraps FEClockInModule's model method as a Factory of IFEClockInModel. On each get it passes the
 * module a repository taken from the provider and rejects a null result.
 */
package com.zensavia.sds.mvp.feClockIn;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FEClockInModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IFEClockInModel> {
  private final FEClockInModule module;

  private final Provider<IRepository> repositoryProvider;

  public FEClockInModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(FEClockInModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IFEClockInModel get() {
    // The repository is fetched on each call, and whether the module returns a new model or a
    // shared one is up to the module.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static FEClockInModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(FEClockInModule module, Provider<IRepository> repositoryProvider) {
    return new FEClockInModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IFEClockInModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(FEClockInModule instance, IRepository repository) {
    // If the module method returns null, Preconditions throws NullPointerException with this
    // message, so callers never receive a null model.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
