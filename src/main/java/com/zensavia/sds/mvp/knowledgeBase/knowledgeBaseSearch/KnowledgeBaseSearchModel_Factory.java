/*
 * Builds a KnowledgeBaseSearchModel from a repository, either on each get through the stored
 * provider or directly via newInstance.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseSearchModel_Factory implements Factory<KnowledgeBaseSearchModel> {
  private final Provider<IRepository> repositoryProvider;

  public KnowledgeBaseSearchModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KnowledgeBaseSearchModel get() {
    // Nothing is cached: every get fetches the repository again and returns a new model.
    return newInstance(repositoryProvider.get());
  }

  public static KnowledgeBaseSearchModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new KnowledgeBaseSearchModel_Factory(repositoryProvider);
  }

  public static KnowledgeBaseSearchModel newInstance(IRepository repository) {
    return new KnowledgeBaseSearchModel(repository);
  }
}
