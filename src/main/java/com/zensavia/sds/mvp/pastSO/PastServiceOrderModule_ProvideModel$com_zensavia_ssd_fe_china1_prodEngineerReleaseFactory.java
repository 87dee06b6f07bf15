/*
 * Turns the module's provideModel method into a Factory of IPastServiceOrderModel. get() fetches a
 * repository from the provider and passes it, together with the stored module, to the static
 * method, which calls the module and rejects a null result. Nothing is cached here, so each get()
 * calls the module again and asks the repository provider anew.
 */
package com.zensavia.sds.mvp.pastSO;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PastServiceOrderModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IPastServiceOrderModel> {
  private final PastServiceOrderModule module;

  private final Provider<IRepository> repositoryProvider;

  public PastServiceOrderModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      PastServiceOrderModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IPastServiceOrderModel get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static PastServiceOrderModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      PastServiceOrderModule module, Provider<IRepository> repositoryProvider) {
    return new PastServiceOrderModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IPastServiceOrderModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(PastServiceOrderModule instance, IRepository repository) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // consumers never receive a null model from this path.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
