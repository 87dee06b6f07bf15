/*
 * Creates ResetPasswordModel from an IRepository provider. get() fetches a repository and builds a
 * new model on every call, while newInstance takes the repository directly.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordModel_Factory implements Factory<ResetPasswordModel> {
  private final Provider<IRepository> repositoryProvider;

  public ResetPasswordModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetPasswordModel get() {
    // There is no caching, so two calls give two models, each with its own repository lookup.
    return new ResetPasswordModel(repositoryProvider.get());
  }

  public static ResetPasswordModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new ResetPasswordModel_Factory(repositoryProvider);
  }

  public static ResetPasswordModel newInstance(IRepository repository) {
    return new ResetPasswordModel(repository);
  }
}
