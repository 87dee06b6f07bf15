/*
 * Supplies IChangePasswordPresenterPresenter values through the module's providePresenter method.
 * Each get() takes one model and one scheduler from the two providers, in that order, and passes
 * them with the module to the static helper. The helper calls the module and throws a
 * NullPointerException if it returns null. DaggerChangePasswordComponent wraps this factory in
 * DoubleCheck, so within one component the module method runs at most once.
 */
package com.zensavia.sds.mvp.more.changePassword;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IChangePasswordPresenterPresenter> {
  private final ChangePasswordModule module;

  /**
   * Typed to the concrete ChangePasswordModel rather than IChangePasswordModel, so it accepts
   * ChangePasswordModel_Factory's provider directly.
   */
  private final Provider<ChangePasswordModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChangePasswordModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ChangePasswordModule module,
      Provider<ChangePasswordModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IChangePasswordPresenterPresenter get() {
    // Java evaluates arguments left to right, so the model, and through it the repository, is
    // fetched before the scheduler.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static ChangePasswordModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(ChangePasswordModule module,
      Provider<ChangePasswordModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ChangePasswordModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IChangePasswordPresenterPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(ChangePasswordModule instance,
      ChangePasswordModel model, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
