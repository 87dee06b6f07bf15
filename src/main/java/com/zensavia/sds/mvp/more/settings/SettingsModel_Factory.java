/*
 * Builds SettingsModel objects from an IRepository. get creates a fresh model each time it is
 * called, drawing the repository from its provider, while newInstance wraps a repository already
 * in hand.
 */
package com.zensavia.sds.mvp.more.settings;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsModel_Factory implements Factory<SettingsModel> {
  private final Provider<IRepository> repositoryProvider;

  public SettingsModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsModel get() {
    // Nothing is cached here, so any sharing of a model comes from whoever caches the result above
    // this factory.
    return new SettingsModel(repositoryProvider.get());
  }

  public static SettingsModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new SettingsModel_Factory(repositoryProvider);
  }

  public static SettingsModel newInstance(IRepository repository) {
    return new SettingsModel(repository);
  }
}
