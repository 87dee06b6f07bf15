/*
 * Exposes HomePageModule's presenter method as a Factory of IHomePagePresenter. get() resolves a
 * HomePageModel and then a SchedulerProvider from their providers, and passes both with the module
 * to the static helper. The helper returns the module's presenter after rejecting null. The home
 * page component wraps this factory in DoubleCheck, so within one component the module method runs
 * at most once.
 */
package com.zensavia.sds.mvp.homePage;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IHomePagePresenter> {
  private final HomePageModule module;

  /**
   * Typed as the concrete HomePageModel. In the home page component it is fed by
   * HomePageModel_Factory, not by the module's own model method.
   */
  private final Provider<HomePageModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public HomePageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      HomePageModule module,
      Provider<HomePageModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IHomePagePresenter get() {
    // The model is resolved before the scheduler because argument expressions are evaluated left
    // to right. A failure in either provider stops the call before the module is asked for a
    // presenter.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static HomePageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      HomePageModule module,
      Provider<HomePageModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new HomePageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static IHomePagePresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      HomePageModule instance, HomePageModel model, SchedulerProvider schedulerProvider) {
    // A null presenter from the module raises an exception with this message instead of being
    // cached by DoubleCheck or injected into a fragment.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            model,
            schedulerProvider
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
