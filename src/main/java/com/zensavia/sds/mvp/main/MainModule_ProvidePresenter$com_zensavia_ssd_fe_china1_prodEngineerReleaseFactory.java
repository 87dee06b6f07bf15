/*
 * Supplies an IMainPresenter by passing a MainModel and a SchedulerProvider, each taken from its
 * own provider, to MainModule's providePresenter method. get resolves both dependencies fresh on
 * every call and routes them through the static helper. That helper throws a NullPointerException
 * with the given message if the module returns null. The static helper can also be called directly
 * when the caller already holds the model and scheduler.
 */
package com.zensavia.sds.mvp.main;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IMainPresenter> {
  private final MainModule module;

  /**
   * Typed as the concrete MainModel rather than IMainModel, so it needs a provider bound to that
   * class.
   */
  private final Provider<MainModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MainModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(MainModule module, Provider<MainModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IMainPresenter get() {
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static MainModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(MainModule module,
      Provider<MainModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new MainModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IMainPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(MainModule instance, MainModel model,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
