/*
 * Creates HomePageModel instances. get() pulls a repository from the held provider and builds a
 * new model, while newInstance builds one from a repository already in hand.
 */
package com.zensavia.sds.mvp.homePage;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageModel_Factory implements Factory<HomePageModel> {
  private final Provider<IRepository> repositoryProvider;

  public HomePageModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomePageModel get() {
    // No caching: two get() calls yield two distinct models, possibly over the same repository.
    return new HomePageModel(repositoryProvider.get());
  }

  public static HomePageModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new HomePageModel_Factory(repositoryProvider);
  }

  public static HomePageModel newInstance(IRepository repository) {
    return new HomePageModel(repository);
  }
}
