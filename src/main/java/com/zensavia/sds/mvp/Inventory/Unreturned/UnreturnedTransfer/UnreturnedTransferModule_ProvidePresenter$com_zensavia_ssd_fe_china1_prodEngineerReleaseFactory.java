/*
 * Produces the presenter by calling the module's presenter method with a model and a scheduler.
 * Each is drawn from its provider on every get. The instance get and the static helper share one
 * path, and the helper rejects a null presenter. The component wraps this factory in DoubleCheck,
 * so this runs once per component.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnreturnedTransferModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IUnreturnedTransferPresenter> {
  private final UnreturnedTransferModule module;

  private final Provider<UnreturnedTransferModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UnreturnedTransferModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      UnreturnedTransferModule module,
      Provider<UnreturnedTransferModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IUnreturnedTransferPresenter get() {
    // Both providers are asked before the module method runs. A failure in the repository or
    // scheduler lookup therefore surfaces here, before any presenter exists.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static UnreturnedTransferModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      UnreturnedTransferModule module,
      Provider<UnreturnedTransferModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UnreturnedTransferModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static IUnreturnedTransferPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      UnreturnedTransferModule instance,
      UnreturnedTransferModel model,
      SchedulerProvider schedulerProvider) {
    // If the module returns null, this throws NullPointerException with this message, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            model, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
