/*
 * Creates SearchModel instances from a repository provider. get asks the provider on each call and
 * builds a new model, while newInstance lets a caller supply the repository itself.
 */
package com.zensavia.sds.mvp.search;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModel_Factory implements Factory<SearchModel> {
  private final Provider<IRepository> repositoryProvider;

  public SearchModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchModel get() {
    // No caching: every call returns a new SearchModel and triggers a fresh repository lookup.
    return newInstance(repositoryProvider.get());
  }

  public static SearchModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new SearchModel_Factory(repositoryProvider);
  }

  public static SearchModel newInstance(IRepository repository) {
    return new SearchModel(repository);
  }
}
