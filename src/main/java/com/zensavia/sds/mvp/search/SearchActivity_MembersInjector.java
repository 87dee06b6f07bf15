/*
 * Assigns a presenter to a SearchActivity's presenter field. It either takes one from a stored
 * provider in injectMembers, or receives it directly through the static injectPresenter, which the
 * search component calls.
 */
package com.zensavia.sds.mvp.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ISearchPresenterPresenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<ISearchPresenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<ISearchPresenterPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SearchActivity instance, ISearchPresenterPresenter presenter) {
    // Writes the field directly, so the field must be reachable from this package. No null check
    // is done here.
    instance.presenter = presenter;
  }
}
