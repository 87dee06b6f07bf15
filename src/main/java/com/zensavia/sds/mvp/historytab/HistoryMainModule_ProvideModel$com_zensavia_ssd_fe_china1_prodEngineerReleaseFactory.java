/*
 * Turns HistoryMainModule's model method into a Dagger Factory for IHistoryMainModel. It keeps the
 * module and a repository Provider, and each get fetches a repository and hands it to the module.
 * The static method holds the call itself and rejects a null result.
 */
package com.zensavia.sds.mvp.historytab;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryMainModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IHistoryMainModel> {
  private final HistoryMainModule module;

  private final Provider<IRepository> repositoryProvider;

  public HistoryMainModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      HistoryMainModule module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IHistoryMainModel get() {
    // The repository is resolved anew on every get. The history component wraps this factory in
    // DoubleCheck, so it runs once per component.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static HistoryMainModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      HistoryMainModule module,
      Provider<IRepository> repositoryProvider) {
    return new HistoryMainModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  /**
   * Proxies
   * {@link HistoryMainModule#provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(IRepository)}.
   */
  public static IHistoryMainModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      HistoryMainModule instance, IRepository repository) {
    // If the module returns null, this raises a NullPointerException with the given message rather
    // than letting null reach the presenter.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
