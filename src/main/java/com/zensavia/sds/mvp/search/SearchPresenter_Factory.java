/*
 * Builds a SearchPresenter directly through its constructor from a view, a model and a scheduler
 * provider. get resolves all three providers in that order on each call and returns a new
 * presenter, and newInstance does the same from values already in hand. This path takes the
 * interface types ISearchView and ISearchModel, while the module path passes a concrete
 * SearchModel.
 */
package com.zensavia.sds.mvp.search;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<ISearchView> viewProvider;

  private final Provider<ISearchModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SearchPresenter_Factory(
      Provider<ISearchView> viewProvider,
      Provider<ISearchModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchPresenter get() {
    // No null checks are made here: whatever the three providers return goes straight to the
    // constructor.
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static SearchPresenter_Factory create(
      Provider<ISearchView> viewProvider,
      Provider<ISearchModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SearchPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static SearchPresenter newInstance(
      ISearchView view, ISearchModel model, SchedulerProvider schedulerProvider) {
    return new SearchPresenter(view, model, schedulerProvider);
  }
}
