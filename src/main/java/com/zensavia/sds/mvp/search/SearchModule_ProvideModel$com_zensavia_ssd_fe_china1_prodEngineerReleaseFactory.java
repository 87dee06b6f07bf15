/*
 * Supplies an ISearchModel by passing a repository to the SearchModule's model method. get
 * resolves the repository from its provider on each call and hands it, with the stored module, to
 * the static helper. That helper rejects a null result. The search component builds its
 * SearchModel through SearchModel_Factory instead.
 */
package com.zensavia.sds.mvp.search;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ISearchModel> {
  private final SearchModule module;

  private final Provider<IRepository> repositoryProvider;

  public SearchModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      SearchModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ISearchModel get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static SearchModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      SearchModule module, Provider<IRepository> repositoryProvider) {
    return new SearchModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  public static ISearchModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      SearchModule instance, IRepository repository) {
    // A null from the module method throws NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
