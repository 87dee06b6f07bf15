/*
 * Builds MainModel instances. get asks the stored IRepository provider for a repository on every
 * call and passes it to the MainModel constructor, and newInstance skips the provider by taking
 * the repository directly.
 */
package com.zensavia.sds.mvp.main;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepository> repositoryProvider;

  public MainModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainModel get() {
    return new MainModel(repositoryProvider.get());
  }

  public static MainModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new MainModel_Factory(repositoryProvider);
  }

  public static MainModel newInstance(IRepository repository) {
    return new MainModel(repository);
  }
}
