/*
 * Builds TimelineModel instances from a repository. get pulls a repository from the provider and
 * constructs a new model on every call, with no caching, while newInstance does the same from a
 * repository the caller already holds.
 */
package com.zensavia.sds.mvp.timeline;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineModel_Factory implements Factory<TimelineModel> {
  private final Provider<IRepository> repositoryProvider;

  public TimelineModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TimelineModel get() {
    return new TimelineModel(repositoryProvider.get());
  }

  public static TimelineModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new TimelineModel_Factory(repositoryProvider);
  }

  public static TimelineModel newInstance(IRepository repository) {
    return new TimelineModel(repository);
  }
}
