/*
 * Builds LoginModel instances for Dagger. get pulls an IRepository from the stored provider on
 * every call and passes it to the LoginModel constructor, while newInstance does the same with a
 * repository the caller supplies.
 */
package com.zensavia.sds.mvp.login;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<IRepository> repositoryProvider;

  public LoginModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginModel get() {
    return new LoginModel(repositoryProvider.get());
  }

  public static LoginModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new LoginModel_Factory(repositoryProvider);
  }

  public static LoginModel newInstance(IRepository repository) {
    return new LoginModel(repository);
  }
}
