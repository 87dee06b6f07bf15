/*
 * Builds a KnowledgeBaseSoRelatedPresenter from a view, an IKnowledgeBaseSoRelatedModel and a
 * SchedulerProvider. get() resolves all three providers and calls the constructor on every call,
 * while newInstance takes values that are already resolved. DaggerKnowledgeBaseSoRelatedComponent
 * builds its presenter through the module's providePresenter factory rather than through this one.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class KnowledgeBaseSoRelatedPresenter_Factory implements Factory<KnowledgeBaseSoRelatedPresenter> {
  private final Provider<IKnowledgeBaseSoRelatedView> viewProvider;

  private final Provider<IKnowledgeBaseSoRelatedModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KnowledgeBaseSoRelatedPresenter_Factory(Provider<IKnowledgeBaseSoRelatedView> viewProvider,
      Provider<IKnowledgeBaseSoRelatedModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KnowledgeBaseSoRelatedPresenter get() {
    // Arguments are resolved in view, model, scheduler order, with no null check or caching, so
    // each call yields a new presenter built from fresh provider results.
    return new KnowledgeBaseSoRelatedPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static KnowledgeBaseSoRelatedPresenter_Factory create(
      Provider<IKnowledgeBaseSoRelatedView> viewProvider,
      Provider<IKnowledgeBaseSoRelatedModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KnowledgeBaseSoRelatedPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static KnowledgeBaseSoRelatedPresenter newInstance(IKnowledgeBaseSoRelatedView view,
      IKnowledgeBaseSoRelatedModel model, SchedulerProvider schedulerProvider) {
    // Makes the same constructor call as get, for callers that already hold the three
    // dependencies.
    return new KnowledgeBaseSoRelatedPresenter(view, model, schedulerProvider);
  }
}
