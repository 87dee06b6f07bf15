/*
 * Adapts the module's presenter method to a Factory of IUnreturnedPresenter. get takes one
 * UnreturnedModel and one SchedulerProvider from the stored providers and hands them, with the
 * module, to the static helper. The helper calls the module and rejects a null presenter.
 * DaggerUnreturnedComponent wraps this factory in DoubleCheck, so there the module method runs
 * only once per component.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnreturnedModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IUnreturnedPresenter> {
  private final UnreturnedModule module;

  private final Provider<UnreturnedModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UnreturnedModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(UnreturnedModule module, Provider<UnreturnedModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IUnreturnedPresenter get() {
    // Fetches the model first, then the scheduler. When UnreturnedModel_Factory backs the model
    // provider, each call here also builds a new model.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static UnreturnedModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(UnreturnedModule module, Provider<UnreturnedModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new UnreturnedModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IUnreturnedPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(UnreturnedModule instance, UnreturnedModel model, SchedulerProvider schedulerProvider) {
    // A null from the module becomes a NullPointerException carrying this message, so a null
    // presenter never reaches the activity's field.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
