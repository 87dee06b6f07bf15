/*
 * Supplies an IResetPasswordFormPresenter by passing a ResetPasswordFormModel and a
 * SchedulerProvider to the module's providePresenter method. DaggerResetPasswordFormComponent
 * wraps this factory in DoubleCheck, so within one component its get result is reused after the
 * first call.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IResetPasswordFormPresenter> {
  private final ResetPasswordFormModule module;

  /**
   * Typed as the concrete ResetPasswordFormModel. In DaggerResetPasswordFormComponent it is fed by
   * ResetPasswordFormModel_Factory, not by the provideModel factory.
   */
  private final Provider<ResetPasswordFormModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ResetPasswordFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ResetPasswordFormModule module,
      Provider<ResetPasswordFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IResetPasswordFormPresenter get() {
    // Both providers are read before the module is called, so a failure in either surfaces here
    // before any presenter exists.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get()) ;
  }

  public static ResetPasswordFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ResetPasswordFormModule module, Provider<ResetPasswordFormModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ResetPasswordFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IResetPasswordFormPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(ResetPasswordFormModule instance,
      ResetPasswordFormModel model, SchedulerProvider schedulerProvider) {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
