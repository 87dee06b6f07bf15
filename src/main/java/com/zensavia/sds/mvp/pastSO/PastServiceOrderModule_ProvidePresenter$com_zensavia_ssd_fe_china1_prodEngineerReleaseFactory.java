/*
 * Turns the module's providePresenter method into a Factory of IPastServiceOrderPresenter. get()
 * takes a PastServiceOrderModel and then a SchedulerProvider from their providers and passes both,
 * with the stored module, to the static method. That method calls the module and fails on a null
 * result. The factory keeps no instance itself; the component wraps it in DoubleCheck, which
 * limits it to one presenter per component.
 */
package com.zensavia.sds.mvp.pastSO;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PastServiceOrderModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IPastServiceOrderPresenter> {
  private final PastServiceOrderModule module;

  /**
   * This provider yields the concrete PastServiceOrderModel rather than the model interface, which
   * is why the component feeds it from PastServiceOrderModel_Factory.
   */
  private final Provider<PastServiceOrderModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PastServiceOrderModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      PastServiceOrderModule module, Provider<PastServiceOrderModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IPastServiceOrderPresenter get() {
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static PastServiceOrderModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      PastServiceOrderModule module, Provider<PastServiceOrderModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PastServiceOrderModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IPastServiceOrderPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      PastServiceOrderModule instance, PastServiceOrderModel model,
      SchedulerProvider schedulerProvider) {
    // A null presenter from the module raises NullPointerException with this message instead of
    // being injected into the activity.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
