/*
 * Builds KnowledgeBaseArticlePresenter instances for Dagger from three providers: the view, the
 * model and the scheduler source. Each get call pulls values from all three providers in that
 * order and passes them to the presenter's constructor. Whether the presenter shares a view or
 * model with other objects therefore depends on how those providers are scoped. newInstance does
 * the same construction for callers that already hold the three values.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseArticlePresenter_Factory implements Factory<KnowledgeBaseArticlePresenter> {
  private final Provider<IKnowledgeBaseArticleView> viewProvider;

  private final Provider<IKnowledgeBaseArticleModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KnowledgeBaseArticlePresenter_Factory(Provider<IKnowledgeBaseArticleView> viewProvider,
      Provider<IKnowledgeBaseArticleModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KnowledgeBaseArticlePresenter get() {
    // Nothing is cached here, so two calls to get build two separate presenters.
    return new KnowledgeBaseArticlePresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static KnowledgeBaseArticlePresenter_Factory create(Provider<IKnowledgeBaseArticleView> viewProvider,
      Provider<IKnowledgeBaseArticleModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KnowledgeBaseArticlePresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static KnowledgeBaseArticlePresenter newInstance(IKnowledgeBaseArticleView view,
      IKnowledgeBaseArticleModel model, SchedulerProvider schedulerProvider) {
    return new KnowledgeBaseArticlePresenter(view, model, schedulerProvider);
  }
}
