/*
 * Builds ChangePasswordModel objects from an IRepository. get() pulls a repository from its
 * provider on every call and passes it to newInstance, so each call yields a new model.
 */
package com.zensavia.sds.mvp.more.changePassword;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordModel_Factory implements Factory<ChangePasswordModel> {
  private final Provider<IRepository> repositoryProvider;

  public ChangePasswordModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangePasswordModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new ChangePasswordModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build a model without going through a provider.
   */
  public static ChangePasswordModel newInstance(IRepository repository) {
    return new ChangePasswordModel(repository);
  }
}
