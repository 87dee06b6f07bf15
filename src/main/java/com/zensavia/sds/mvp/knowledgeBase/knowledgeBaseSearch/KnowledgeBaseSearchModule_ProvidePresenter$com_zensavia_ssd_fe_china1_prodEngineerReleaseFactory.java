/*
 * Creates the screen's presenter by handing a KnowledgeBaseSearchModel and a SchedulerProvider to
 * the module's presenter method. The component wraps this factory in DoubleCheck, so there its get
 * runs once per component. Used without that wrapper, it calls the module again on every get.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseSearchModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IKnowledgeBaseSearchPresenterPresenter> {
  private final KnowledgeBaseSearchModule module;

  /**
   * Typed as the concrete model class rather than the interface, which is why the component can
   * pass it the provider built by KnowledgeBaseSearchModel_Factory.
   */
  private final Provider<KnowledgeBaseSearchModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KnowledgeBaseSearchModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(KnowledgeBaseSearchModule module,
      Provider<KnowledgeBaseSearchModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IKnowledgeBaseSearchPresenterPresenter get() {
    // Both providers are read before the module is called, so an exception from either one stops
    // the presenter from being built.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static KnowledgeBaseSearchModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseSearchModule module, Provider<KnowledgeBaseSearchModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KnowledgeBaseSearchModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IKnowledgeBaseSearchPresenterPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      KnowledgeBaseSearchModule instance, KnowledgeBaseSearchModel model,
      SchedulerProvider schedulerProvider) {
    // A null presenter from the module becomes a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
