/*
 * Wraps FEUserActivityLogModule's model method as a Factory of IFEUserActivityLogModel. On each
 * get it resolves the repository from its provider, passes it to the module, and rejects a null
 * result.
 */
package com.zensavia.sds.mvp.feUserLog;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FEUserActivityLogModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IFEUserActivityLogModel> {
  private final FEUserActivityLogModule module;

  private final Provider<IRepository> repositoryProvider;

  public FEUserActivityLogModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      FEUserActivityLogModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IFEUserActivityLogModel get() {
    // The repository provider is called on every get. Reuse of the returned model depends only on
    // what the module method returns.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static FEUserActivityLogModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      FEUserActivityLogModule module, Provider<IRepository> repositoryProvider) {
    return new FEUserActivityLogModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IFEUserActivityLogModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      FEUserActivityLogModule instance, IRepository repository) {
    // If the module method returns null, this throws NullPointerException with the given message,
    // so no consumer ever gets a null model from this factory.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
