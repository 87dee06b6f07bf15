/*
 * Makes IncidentChatPresenter objects through their constructor for Dagger, from providers of the
 * view, the model interface and the scheduler. get fetches all three anew on each call and keeps
 * nothing, so any sharing has to come from the providers passed in. newInstance builds a presenter
 * from values the caller already holds.
 */
package com.zensavia.sds.mvp.timelinechat;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentChatPresenter_Factory implements Factory<IncidentChatPresenter> {
  private final Provider<IIncidentChatView> viewProvider;

  private final Provider<IIncidentChatModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public IncidentChatPresenter_Factory(
      Provider<IIncidentChatView> viewProvider,
      Provider<IIncidentChatModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IncidentChatPresenter get() {
    // Providers are queried left to right: view, then model, then scheduler. An exception in the
    // view provider therefore stops the other two from being called.
    return new IncidentChatPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static IncidentChatPresenter_Factory create(
      Provider<IIncidentChatView> viewProvider,
      Provider<IIncidentChatModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new IncidentChatPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /**
   * Proxies {@link IncidentChatPresenter#IncidentChatPresenter(IIncidentChatView, IIncidentChatModel, SchedulerProvider)}.
   */
  public static IncidentChatPresenter newInstance(
      IIncidentChatView view, IIncidentChatModel model, SchedulerProvider scheduler) {
    return new IncidentChatPresenter(view, model, scheduler);
  }
}
