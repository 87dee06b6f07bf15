/*
 * Supplies the add-attachment presenter by passing a concrete SOAddAttachmentModel and a
 * scheduler, both from providers, to the module's presenter method. The component wraps this
 * factory in DoubleCheck, so there get() runs once per component and its result is reused. Called
 * directly, each get() resolves both dependencies again and asks the module for another presenter.
 * A null presenter from the module becomes a NullPointerException.
 */
package com.zensavia.sds.mvp.soAddAttachment;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SOAddAttachmentModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISOAddAttachmentPresenter> {
  private final SOAddAttachmentModule module;

  private final Provider<SOAddAttachmentModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SOAddAttachmentModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      SOAddAttachmentModule module,
      Provider<SOAddAttachmentModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ISOAddAttachmentPresenter get() {
    // The model is built before the scheduler is fetched, and with the component's wiring that
    // means a new model is built from the repository each time this runs.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static SOAddAttachmentModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(
          SOAddAttachmentModule module,
          Provider<SOAddAttachmentModel> modelProvider,
          Provider<SchedulerProvider> schedulerProvider) {
    return new SOAddAttachmentModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static ISOAddAttachmentPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      SOAddAttachmentModule instance,
      SOAddAttachmentModel model,
      SchedulerProvider scheduler) {
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
