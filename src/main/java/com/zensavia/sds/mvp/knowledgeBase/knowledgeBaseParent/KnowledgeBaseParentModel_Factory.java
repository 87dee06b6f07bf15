/*
 * Builds KnowledgeBaseParentModel objects from an IRepository, either by pulling one from a
 * Provider on each get or, through newInstance, from a repository the caller already has. The
 * component in this package uses this factory as the model provider it passes to the presenter
 * factory.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseParentModel_Factory implements Factory<KnowledgeBaseParentModel> {
  private final Provider<IRepository> repositoryProvider;

  public KnowledgeBaseParentModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KnowledgeBaseParentModel get() {
    // Each call makes a new model; the repository provider decides whether the repository is
    // shared.
    return new KnowledgeBaseParentModel(repositoryProvider.get());
  }

  public static KnowledgeBaseParentModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new KnowledgeBaseParentModel_Factory(repositoryProvider);
  }

  public static KnowledgeBaseParentModel newInstance(IRepository repository) {
    return new KnowledgeBaseParentModel(repository);
  }
}
