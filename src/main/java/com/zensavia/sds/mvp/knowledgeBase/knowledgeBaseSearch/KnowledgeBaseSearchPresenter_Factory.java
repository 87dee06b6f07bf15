/*
 * Builds a KnowledgeBaseSearchPresenter through its three-argument constructor from a view, a
 * model and a scheduler provider. get reads all three providers in that order on every call and
 * returns a new presenter, while newInstance takes the values directly.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseSearchPresenter_Factory implements Factory<KnowledgeBaseSearchPresenter> {
  private final Provider<IKnowledgeBaseSearchView> viewProvider;

  private final Provider<IKnowledgeBaseSearchModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KnowledgeBaseSearchPresenter_Factory(Provider<IKnowledgeBaseSearchView> viewProvider,
      Provider<IKnowledgeBaseSearchModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KnowledgeBaseSearchPresenter get() {
    // Nothing here checks for null, so a null from any provider reaches the constructor unchanged.
    return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static KnowledgeBaseSearchPresenter_Factory create(
      Provider<IKnowledgeBaseSearchView> viewProvider,
      Provider<IKnowledgeBaseSearchModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KnowledgeBaseSearchPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static KnowledgeBaseSearchPresenter newInstance(IKnowledgeBaseSearchView view,
      IKnowledgeBaseSearchModel model, SchedulerProvider scheduler) {
    return new KnowledgeBaseSearchPresenter(view, model, scheduler);
  }
}
