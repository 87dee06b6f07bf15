/*
 * Builds a KnowledgeBaseSoRelatedModel around an IRepository. get() asks the repository provider
 * for a value and constructs a new model each time, while newInstance does the same with a
 * repository the caller already holds.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class KnowledgeBaseSoRelatedModel_Factory implements Factory<KnowledgeBaseSoRelatedModel> {
  private final Provider<IRepository> repositoryProvider;

  public KnowledgeBaseSoRelatedModel_Factory(
      Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KnowledgeBaseSoRelatedModel get() {
    // There is no caching: two get calls return two distinct models, each holding whatever
    // repository the provider returned at that moment.
    return new KnowledgeBaseSoRelatedModel(repositoryProvider.get());
  }

  public static KnowledgeBaseSoRelatedModel_Factory create(
      Provider<IRepository> repositoryProvider) {
    return new KnowledgeBaseSoRelatedModel_Factory(repositoryProvider);
  }

  public static KnowledgeBaseSoRelatedModel newInstance(IRepository repository) {
    return new KnowledgeBaseSoRelatedModel(repository);
  }
}
