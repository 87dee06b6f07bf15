/*
 * Creates UpdateProfileModel objects around a repository: get() pulls a repository from the stored
 * provider and wraps it in a new model on each call, while newInstance does the same from a
 * repository already in hand.
 */
package com.zensavia.sds.mvp.more.updateProfile;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileModel_Factory implements Factory<UpdateProfileModel> {
  private final Provider<IRepository> repositoryProvider;

  public UpdateProfileModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateProfileModel get() {
    return new UpdateProfileModel(repositoryProvider.get());
  }

  public static UpdateProfileModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new UpdateProfileModel_Factory(repositoryProvider);
  }

  public static UpdateProfileModel newInstance(IRepository repository) {
    return new UpdateProfileModel(repository);
  }
}
