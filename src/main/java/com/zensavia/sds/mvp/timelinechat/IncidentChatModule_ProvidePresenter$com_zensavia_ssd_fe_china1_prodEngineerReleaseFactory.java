/*
 * Builds the presenter interface by calling the module's provide method with a concrete
 * IncidentChatModel and a SchedulerProvider. The component wraps this factory in DoubleCheck, so
 * within that component only the first successful get reaches this code. On its own this factory
 * has no cache.
 */
package com.zensavia.sds.mvp.timelinechat;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentChatModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IIncidentChatPresenter> {
  private final IncidentChatModule module;

  private final Provider<IncidentChatModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public IncidentChatModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      IncidentChatModule module,
      Provider<IncidentChatModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IIncidentChatPresenter get() {
    // Arguments are pulled in order, model first, then scheduler. With the component's providers,
    // that means a new model is built and the scheduler is read from the application component on
    // each call.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static IncidentChatModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      IncidentChatModule module,
      Provider<IncidentChatModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new IncidentChatModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  /**
   * Proxies {@link IncidentChatModule#providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(IncidentChatModel, SchedulerProvider)}.
   */
  public static IIncidentChatPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      IncidentChatModule instance, IncidentChatModel model, SchedulerProvider scheduler) {
    // A module that returns null causes a NullPointerException with this message here, before the
    // activity sees the value.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
