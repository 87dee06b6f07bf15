/*
 * Exposes KnowledgeBaseArticleModule's presenter method as a Factory of
 * IKnowledgeBaseArticlePresenter. get() resolves a KnowledgeBaseArticleModel and then a
 * SchedulerProvider, and hands both with the module to the static helper. The helper returns the
 * module's presenter after rejecting null. In the article component this factory sits inside
 * DoubleCheck, so the module method is invoked at most once per component.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseArticleModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IKnowledgeBaseArticlePresenter> {
  private final KnowledgeBaseArticleModule module;

  /**
   * Declared with the concrete model type, so it accepts KnowledgeBaseArticleModel_Factory
   * directly, as the article component supplies.
   */
  private final Provider<KnowledgeBaseArticleModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KnowledgeBaseArticleModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseArticleModule module,
      Provider<KnowledgeBaseArticleModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IKnowledgeBaseArticlePresenter get() {
    // The model is resolved before the scheduler, following Java's left-to-right argument
    // evaluation. An exception from either provider means the module method is never called.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static KnowledgeBaseArticleModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseArticleModule module,
      Provider<KnowledgeBaseArticleModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KnowledgeBaseArticleModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  public static IKnowledgeBaseArticlePresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      KnowledgeBaseArticleModule instance,
      KnowledgeBaseArticleModel model,
      SchedulerProvider schedulerProvider) {
    // A null presenter is stopped here with this message rather than being memoized and later
    // injected into an activity.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            model,
            schedulerProvider
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
