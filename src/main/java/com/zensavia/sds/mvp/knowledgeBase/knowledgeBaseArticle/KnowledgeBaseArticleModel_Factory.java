/*
 * Creates KnowledgeBaseArticleModel instances. get() pulls a repository from the held provider and
 * builds a new model each time, while newInstance builds one from a repository the caller already
 * has.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseArticleModel_Factory implements Factory<KnowledgeBaseArticleModel> {
  private final Provider<IRepository> repositoryProvider;

  public KnowledgeBaseArticleModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KnowledgeBaseArticleModel get() {
    // Nothing is cached: in the article component each presenter construction through the module
    // receives its own model built here.
    return new KnowledgeBaseArticleModel(repositoryProvider.get());
  }

  public static KnowledgeBaseArticleModel_Factory create(
      Provider<IRepository> repositoryProvider) {
    return new KnowledgeBaseArticleModel_Factory(repositoryProvider);
  }

  public static KnowledgeBaseArticleModel newInstance(IRepository repository) {
    return new KnowledgeBaseArticleModel(repository);
  }
}
