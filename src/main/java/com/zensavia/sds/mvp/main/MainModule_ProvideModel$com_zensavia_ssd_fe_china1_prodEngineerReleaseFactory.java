/*
 * Supplies an IMainModel by delegating to MainModule's provideModel method with a repository
 * pulled from the stored provider. get resolves the repository on each call and hands it, with the
 * module, to the static helper. That helper rejects a null result with a NullPointerException
 * carrying the given message. DaggerMainComponent wraps this factory in DoubleCheck, so there the
 * module method is reached only until a model is first returned.
 */
package com.zensavia.sds.mvp.main;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IMainModel> {
  private final MainModule module;

  private final Provider<IRepository> repositoryProvider;

  public MainModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(MainModule module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IMainModel get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static MainModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(MainModule module,
      Provider<IRepository> repositoryProvider) {
    return new MainModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IMainModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(MainModule instance, IRepository repository) {
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
