/*
 * Supplies an ISearchView by calling the SearchModule's view method with no arguments. The result
 * depends only on the module instance given at construction.
 */
package com.zensavia.sds.mvp.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ISearchView> {
  private final SearchModule module;

  public SearchModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public ISearchView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static SearchModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      SearchModule module) {
    return new SearchModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static ISearchView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(SearchModule instance) {
    // A null view throws NullPointerException with this message rather than reaching the caller.
    // Each get repeats the module call, since nothing is cached.
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
