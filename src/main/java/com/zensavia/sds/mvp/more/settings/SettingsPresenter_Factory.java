/*
 * Builds SettingsPresenter objects through their constructor from an ISettingsView, an
 * ISettingsModel and a SchedulerProvider. get resolves all three from providers on each call,
 * while newInstance takes ready values.
 */
package com.zensavia.sds.mvp.more.settings;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<ISettingsView> viewProvider;

  private final Provider<ISettingsModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SettingsPresenter_Factory(Provider<ISettingsView> viewProvider,
      Provider<ISettingsModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The providers are asked in argument order, view then model then scheduler. Each call yields
    // a new presenter with freshly resolved dependencies.
    return new SettingsPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<ISettingsView> viewProvider,
      Provider<ISettingsModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new SettingsPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static SettingsPresenter newInstance(ISettingsView view, ISettingsModel model,
      SchedulerProvider schedulerProvider) {
    // Skips the providers entirely; the caller is responsible for supplying all three
    // collaborators.
    return new SettingsPresenter(view, model, schedulerProvider);
  }
}
