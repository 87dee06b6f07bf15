/*
 * Constructs SOHistoryPresenter through its constructor, taking a view, a model and a scheduler
 * from three providers. Unlike the module's presenter factory, this path needs an ISOHistoryView
 * provider and takes the model as the ISOHistoryModel interface. Each get() resolves all three
 * providers and creates a new presenter, with nothing cached.
 */
package com.zensavia.sds.mvp.soHistory;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SOHistoryPresenter_Factory implements Factory<SOHistoryPresenter> {
  private final Provider<ISOHistoryView> viewProvider;

  private final Provider<ISOHistoryModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SOHistoryPresenter_Factory(Provider<ISOHistoryView> viewProvider,
      Provider<ISOHistoryModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SOHistoryPresenter get() {
    // Arguments are resolved left to right: view, then model, then scheduler. A provider that
    // throws stops the later ones from being called.
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static SOHistoryPresenter_Factory create(
      Provider<ISOHistoryView> viewProvider, Provider<ISOHistoryModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SOHistoryPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static SOHistoryPresenter newInstance(
      ISOHistoryView view, ISOHistoryModel model, SchedulerProvider schedulerProvider) {
    return new SOHistoryPresenter(view, model, schedulerProvider);
  }
}
