/*
 * Supplies the search presenter by handing a SearchModel and a SchedulerProvider to the
 * SearchModule's presenter method. get resolves both providers on every call and does no caching
 * itself. The component wraps this factory in DoubleCheck, so within one component get runs once.
 * The static helper rejects a null from the module.
 */
package com.zensavia.sds.mvp.search;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ISearchPresenterPresenter> {
  private final SearchModule module;

  private final Provider<SearchModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SearchModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      SearchModule module,
      Provider<SearchModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ISearchPresenterPresenter get() {
    // The model is resolved before the scheduler. With the component's wiring, this builds a new
    // SearchModel and looks up the repository before the scheduler lookup runs.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static SearchModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      SearchModule module,
      Provider<SearchModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SearchModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static ISearchPresenterPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      SearchModule instance, SearchModel model, SchedulerProvider schedulerProvider) {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            model, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
