/*
 * Exposes HistoryMainModule's presenter method as a Dagger Factory for IHistoryMainPresenter. It
 * stores the module plus Providers for a concrete HistoryMainModel and a SchedulerProvider. It
 * resolves both on every get and passes them to the module through the static method, which
 * refuses a null result.
 */
package com.zensavia.sds.mvp.historytab;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryMainModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IHistoryMainPresenter> {
  private final HistoryMainModule module;

  /**
   * This is typed to the concrete HistoryMainModel, unlike the model factory, which yields
   * IHistoryMainModel, so a Provider of the interface type cannot be passed here.
   */
  private final Provider<HistoryMainModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public HistoryMainModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      HistoryMainModule module,
      Provider<HistoryMainModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IHistoryMainPresenter get() {
    // Nothing is cached here: each get resolves the model and scheduler again and asks the module
    // for a new presenter. Any reuse must come from a wrapper such as DoubleCheck.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static HistoryMainModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      HistoryMainModule module,
      Provider<HistoryMainModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new HistoryMainModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  /**
   * Proxies
   * {@link HistoryMainModule#providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease}.
   */
  public static IHistoryMainPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      HistoryMainModule instance, HistoryMainModel model, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
