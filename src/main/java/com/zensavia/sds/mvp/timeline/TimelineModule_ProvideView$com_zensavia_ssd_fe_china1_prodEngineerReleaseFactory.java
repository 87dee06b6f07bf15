/*
 * Supplies an ITimelineView by calling the timeline module's view method with no other inputs. get
 * defers to the static helper, which invokes that method anew on each call and throws
 * NullPointerException if it returns null. Nothing is cached, so repeated gets return whatever the
 * module hands back each time.
 */
package com.zensavia.sds.mvp.timeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelineModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<ITimelineView> {
  private final TimelineModule module;

  public TimelineModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      TimelineModule module) {
    this.module = module;
  }

  @Override
  public ITimelineView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static TimelineModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(TimelineModule module) {
    return new TimelineModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module);
  }

  public static ITimelineView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      TimelineModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
