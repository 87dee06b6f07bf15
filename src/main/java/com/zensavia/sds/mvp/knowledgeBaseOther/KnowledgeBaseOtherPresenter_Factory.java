/*
 * Builds KnowledgeBaseOtherPresenter directly through its constructor from a view, an
 * interface-typed model and a scheduler provider. get() resolves all three providers on each call,
 * so every call produces a new presenter with freshly fetched dependencies. newInstance does the
 * same with values the caller already holds.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseOtherPresenter_Factory
    implements Factory<KnowledgeBaseOtherPresenter> {
  private final Provider<IKnowledgeBaseOtherView> viewProvider;

  private final Provider<IKnowledgeBaseOtherModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KnowledgeBaseOtherPresenter_Factory(
      Provider<IKnowledgeBaseOtherView> viewProvider,
      Provider<IKnowledgeBaseOtherModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KnowledgeBaseOtherPresenter get() {
    // Arguments are evaluated left to right: view, then model, then scheduler. An exception from
    // one provider keeps the later ones from being asked.
    return new KnowledgeBaseOtherPresenter(
        viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  /**
   * Only stores the three providers; none of them is called until get().
   */
  public static KnowledgeBaseOtherPresenter_Factory create(
      Provider<IKnowledgeBaseOtherView> viewProvider,
      Provider<IKnowledgeBaseOtherModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KnowledgeBaseOtherPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  /**
   * Proxies {@link KnowledgeBaseOtherPresenter#KnowledgeBaseOtherPresenter(IKnowledgeBaseOtherView, IKnowledgeBaseOtherModel, SchedulerProvider)}.
   */
  public static KnowledgeBaseOtherPresenter newInstance(
      IKnowledgeBaseOtherView view,
      IKnowledgeBaseOtherModel model,
      SchedulerProvider schedulerProvider) {
    return new KnowledgeBaseOtherPresenter(view, model, schedulerProvider);
  }
}
