/*
 * Supplies inventory homepage presenters by calling the module's presenter method with a model and
 * a scheduler taken from their providers. The component wraps this factory in DoubleCheck, so in
 * that use the module method runs once per component. Called bare, each get() runs it again.
 */
package com.zensavia.sds.mvp.InventoryHomepage;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryHomepageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IInventoryHomepagePresenter> {
  private final InventoryHomepageModule module;

  private final Provider<InventoryHomepageModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InventoryHomepageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(InventoryHomepageModule module,
      Provider<InventoryHomepageModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IInventoryHomepagePresenter get() {
    // Java evaluates arguments left to right, so the model is obtained before the scheduler. With
    // the component's unscoped model factory, that means a new model is built for each call.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static InventoryHomepageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      InventoryHomepageModule module, Provider<InventoryHomepageModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InventoryHomepageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IInventoryHomepagePresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryHomepageModule instance,
      InventoryHomepageModel model, SchedulerProvider schedulerProvider) {
    // A null from the module method is turned into a NullPointerException carrying this message,
    // instead of an injected null surfacing later in the activity.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
