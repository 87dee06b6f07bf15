/*
 * Supplies the timeline presenter through the timeline module's presenter method. get resolves the
 * model provider and then the scheduler provider, and the static helper calls the module method
 * and turns a null result into a NullPointerException. Each get repeats this work; the timeline
 * component wraps this factory in DoubleCheck, so there it runs at most once.
 */
package com.zensavia.sds.mvp.timeline;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ITimelinePresenter> {
  private final TimelineModule module;

  /**
   * Typed to the concrete TimelineModel, which the timeline component supplies from
   * TimelineModel_Factory rather than from the module's model method.
   */
  private final Provider<TimelineModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TimelineModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      TimelineModule module,
      Provider<TimelineModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ITimelinePresenter get() {
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static TimelineModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(
          TimelineModule module,
          Provider<TimelineModel> modelProvider,
          Provider<SchedulerProvider> schedulerProvider) {
    return new TimelineModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static ITimelinePresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      TimelineModule instance, TimelineModel model, SchedulerProvider schedulerProvider) {
    // A null presenter fails here, when it is provided, instead of reaching the fragment.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            model, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
