/*
 * Fills a TimelineFragment's presenter field. injectMembers draws one presenter from the provider
 * per call and passes it to injectPresenter, which the timeline component also calls directly with
 * its memoized presenter.
 */
package com.zensavia.sds.mvp.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  private final Provider<ITimelinePresenter> presenterProvider;

  public TimelineFragment_MembersInjector(Provider<ITimelinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimelineFragment> create(
      Provider<ITimelinePresenter> presenterProvider) {
    return new TimelineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TimelineFragment instance, ITimelinePresenter presenter) {
    // This writes the field directly, so the fragment's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
