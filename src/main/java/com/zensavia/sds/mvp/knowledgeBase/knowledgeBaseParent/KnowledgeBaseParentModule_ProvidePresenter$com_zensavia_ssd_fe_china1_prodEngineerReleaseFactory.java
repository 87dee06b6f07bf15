/*
 * Turns the module's presenter-supplying method into a Dagger Factory of
 * IKnowledgeBaseParentPresenter, which needs the concrete KnowledgeBaseParentModel and a
 * SchedulerProvider. get pulls the model first, then the scheduler, and lets the module combine
 * them; the static helper rejects a null presenter. DaggerKnowledgeBaseParentComponent wraps this
 * factory in DoubleCheck, so within one component this get runs once.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseParentModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IKnowledgeBaseParentPresenter> {
  private final KnowledgeBaseParentModule module;

  /**
   * Typed as the concrete model class rather than IKnowledgeBaseParentModel, so
   * KnowledgeBaseParentModel_Factory can satisfy it.
   */
  private final Provider<KnowledgeBaseParentModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KnowledgeBaseParentModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseParentModule module, Provider<KnowledgeBaseParentModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IKnowledgeBaseParentPresenter get() {
    // Without the outer DoubleCheck, each call would build a new model and a new presenter.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static KnowledgeBaseParentModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseParentModule module, Provider<KnowledgeBaseParentModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KnowledgeBaseParentModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  /**
   * Static entry point that takes already-resolved arguments. A null presenter from the module
   * throws NullPointerException instead of being returned.
   */
  public static IKnowledgeBaseParentPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      KnowledgeBaseParentModule module, KnowledgeBaseParentModel model,
      SchedulerProvider scheduler) {
    return Preconditions.checkNotNull(
        module.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
