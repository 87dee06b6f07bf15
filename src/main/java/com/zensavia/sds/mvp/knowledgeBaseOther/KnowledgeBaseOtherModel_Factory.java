/*
 * Builds KnowledgeBaseOtherModel instances from a repository provider, with no caching between
 * calls.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseOtherModel_Factory implements Factory<KnowledgeBaseOtherModel> {
  private final Provider<IRepository> repositoryProvider;

  public KnowledgeBaseOtherModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KnowledgeBaseOtherModel get() {
    // Each call fetches the repository anew and returns a new model, so two calls give two
    // distinct models.
    return new KnowledgeBaseOtherModel(repositoryProvider.get());
  }

  public static KnowledgeBaseOtherModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new KnowledgeBaseOtherModel_Factory(repositoryProvider);
  }

  /** Proxies {@link KnowledgeBaseOtherModel#KnowledgeBaseOtherModel(IRepository)}. */
  public static KnowledgeBaseOtherModel newInstance(IRepository repository) {
    // Bypasses the provider and uses the repository the caller passes in.
    return new KnowledgeBaseOtherModel(repository);
  }
}
