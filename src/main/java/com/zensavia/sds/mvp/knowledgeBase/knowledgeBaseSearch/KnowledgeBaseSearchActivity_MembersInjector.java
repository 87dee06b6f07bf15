/*
 * Sets the presenter field of a KnowledgeBaseSearchActivity, either through injectMembers with a
 * stored provider or directly through the static injectPresenter that the component calls.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeBaseSearchActivity_MembersInjector implements MembersInjector<KnowledgeBaseSearchActivity> {
  private final Provider<IKnowledgeBaseSearchPresenterPresenter> presenterProvider;

  public KnowledgeBaseSearchActivity_MembersInjector(
      Provider<IKnowledgeBaseSearchPresenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KnowledgeBaseSearchActivity> create(
      Provider<IKnowledgeBaseSearchPresenterPresenter> presenterProvider) {
    return new KnowledgeBaseSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeBaseSearchActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider passed to create.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(KnowledgeBaseSearchActivity instance,
      IKnowledgeBaseSearchPresenterPresenter presenter) {
    // Writes the field directly with no null check, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
