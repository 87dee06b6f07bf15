/*
 * Sets the presenter field of a KnowledgeBaseSoRelatedActivity. injectMembers pulls a new value
 * from the stored provider on each call, while the component calls the static injectPresenter
 * directly with a value it already holds.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeBaseSoRelatedActivity_MembersInjector implements MembersInjector<KnowledgeBaseSoRelatedActivity> {
  private final Provider<IKnowledgeBaseSoRelatedPresenter> presenterProvider;

  public KnowledgeBaseSoRelatedActivity_MembersInjector(
      Provider<IKnowledgeBaseSoRelatedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KnowledgeBaseSoRelatedActivity> create(
      Provider<IKnowledgeBaseSoRelatedPresenter> presenterProvider) {
    return new KnowledgeBaseSoRelatedActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeBaseSoRelatedActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(KnowledgeBaseSoRelatedActivity instance,
      IKnowledgeBaseSoRelatedPresenter presenter) {
    // This is a plain field write with no null check. The field must be visible to this package,
    // so it cannot be private.
    instance.presenter = presenter;
  }
}
