/*
 * Supplies an ITimelineModel through the timeline module's model method. get fetches a repository
 * from the provider on each call and passes it, with the module, to the static helper, which calls
 * the module method and rejects a null result. Nothing is cached here, so each get yields whatever
 * the module method returns for a fresh repository fetch.
 */
package com.zensavia.sds.mvp.timeline;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ITimelineModel> {
  private final TimelineModule module;

  private final Provider<IRepository> repositoryProvider;

  public TimelineModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      TimelineModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ITimelineModel get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static TimelineModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(TimelineModule module, Provider<IRepository> repositoryProvider) {
    return new TimelineModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  public static ITimelineModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      TimelineModule instance, IRepository repository) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching a consumer as null.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
