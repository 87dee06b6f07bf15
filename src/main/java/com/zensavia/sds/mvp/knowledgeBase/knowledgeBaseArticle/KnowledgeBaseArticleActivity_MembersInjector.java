/*
 * Writes the presenter field of a KnowledgeBaseArticleActivity. This happens either through
 * injectMembers, which draws from a held provider, or through the static injectPresenter, which
 * the article component calls with its memoized presenter. The field is set by direct assignment,
 * so it must be visible from this package.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeBaseArticleActivity_MembersInjector
    implements MembersInjector<KnowledgeBaseArticleActivity> {
  private final Provider<IKnowledgeBaseArticlePresenter> presenterProvider;

  public KnowledgeBaseArticleActivity_MembersInjector(
      Provider<IKnowledgeBaseArticlePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KnowledgeBaseArticleActivity> create(
      Provider<IKnowledgeBaseArticlePresenter> presenterProvider) {
    return new KnowledgeBaseArticleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeBaseArticleActivity instance) {
    // Each call asks the provider again. Injecting the same activity twice, with a provider that
    // is not memoized, would replace the first presenter with a new one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      KnowledgeBaseArticleActivity instance, IKnowledgeBaseArticlePresenter presenter) {
    instance.presenter = presenter;
  }
}
