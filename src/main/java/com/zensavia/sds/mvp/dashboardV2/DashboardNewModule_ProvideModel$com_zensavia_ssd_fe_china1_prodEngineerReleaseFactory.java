/*
 * Delegates creation of an IDashboardNewModel to the module's provideModel method, fetching the
 * repository from its provider on every get. The static helper adds a null check, so if the module
 * method returns null the call fails with a NullPointerException carrying the message below.
 * Nothing is cached; any caching has to wrap this factory.
 */
package com.zensavia.sds.mvp.dashboardV2;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardNewModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IDashboardNewModel> {
  private final DashboardNewModule module;

  private final Provider<IRepository> repositoryProvider;

  public DashboardNewModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      DashboardNewModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IDashboardNewModel get() {
    // The repository is resolved before the module method runs, so a failing repository provider
    // stops the call first.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static DashboardNewModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      DashboardNewModule module, Provider<IRepository> repositoryProvider) {
    return new DashboardNewModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IDashboardNewModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      DashboardNewModule instance, IRepository repository) {
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
