/*
 * Builds TimelinePresenter objects through their constructor. get resolves the view, model and
 * scheduler providers in that order and passes them to a new presenter, so every call yields a
 * distinct presenter, while newInstance takes values the caller has already resolved. Unlike the
 * module's presenter factory, this one asks for the ITimelineModel interface and also for an
 * ITimelineView.
 */
package com.zensavia.sds.mvp.timeline;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelinePresenter_Factory implements Factory<TimelinePresenter> {
  private final Provider<ITimelineView> viewProvider;

  private final Provider<ITimelineModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TimelinePresenter_Factory(
      Provider<ITimelineView> viewProvider,
      Provider<ITimelineModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TimelinePresenter get() {
    // No null checks are made here, so a null from any provider reaches the constructor unchanged.
    return new TimelinePresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static TimelinePresenter_Factory create(
      Provider<ITimelineView> viewProvider,
      Provider<ITimelineModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TimelinePresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static TimelinePresenter newInstance(
      ITimelineView view, ITimelineModel model, SchedulerProvider schedulerProvider) {
    return new TimelinePresenter(view, model, schedulerProvider);
  }
}
