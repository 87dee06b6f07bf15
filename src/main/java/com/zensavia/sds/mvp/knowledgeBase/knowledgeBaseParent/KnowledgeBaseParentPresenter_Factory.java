/*
 * Builds KnowledgeBaseParentPresenter instances for Dagger from providers of the view, the model
 * interface and the scheduler source. Each get resolves all three anew, in that order, and calls
 * the presenter's constructor; newInstance does the same with values already in hand. Unlike the
 * module's presenter factory, this one depends on IKnowledgeBaseParentModel rather than the
 * concrete model class.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseParentPresenter_Factory implements Factory<KnowledgeBaseParentPresenter> {
  private final Provider<IKnowledgeBaseParentView> viewProvider;

  private final Provider<IKnowledgeBaseParentModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KnowledgeBaseParentPresenter_Factory(Provider<IKnowledgeBaseParentView> viewProvider,
      Provider<IKnowledgeBaseParentModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KnowledgeBaseParentPresenter get() {
    // Not memoized, so every call yields a separate presenter.
    return new KnowledgeBaseParentPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static KnowledgeBaseParentPresenter_Factory create(Provider<IKnowledgeBaseParentView> viewProvider,
      Provider<IKnowledgeBaseParentModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KnowledgeBaseParentPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static KnowledgeBaseParentPresenter newInstance(IKnowledgeBaseParentView view,
      IKnowledgeBaseParentModel model, SchedulerProvider schedulerProvider) {
    return new KnowledgeBaseParentPresenter(view, model, schedulerProvider);
  }
}
