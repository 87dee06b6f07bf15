/*
 * Turns ResetPasswordModule's presenter method into a Factory of IResetPasswordPresenter. It
 * stores the module plus a ResetPasswordModel provider and a SchedulerProvider provider. get()
 * resolves one model and one scheduler and hands them to the static helper, which calls the module
 * and rejects null. The components above wrap this factory in DoubleCheck, which is what limits
 * presenter creation to once per component.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IResetPasswordPresenter> {
  private final ResetPasswordModule module;

  private final Provider<ResetPasswordModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ResetPasswordModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      ResetPasswordModule module, Provider<ResetPasswordModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IResetPasswordPresenter get() {
    // Both providers are asked on every call, so used without a caching wrapper this yields a new
    // model and a new presenter each time.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static ResetPasswordModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      ResetPasswordModule module, Provider<ResetPasswordModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ResetPasswordModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IResetPasswordPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      ResetPasswordModule instance, ResetPasswordModel model, SchedulerProvider schedulerProvider) {
    // A null presenter from the module method throws NullPointerException with this message, so an
    // activity never receives null from this factory.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
