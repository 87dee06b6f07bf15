/*
 * Produces an IKnowledgeBaseSearchModel by calling the module's model method with a repository
 * taken from the stored provider. get fetches the repository on every call and hands it to the
 * static helper, which rejects a null result.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseSearchModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IKnowledgeBaseSearchModel> {
  private final KnowledgeBaseSearchModule module;

  private final Provider<IRepository> repositoryProvider;

  public KnowledgeBaseSearchModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(KnowledgeBaseSearchModule module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IKnowledgeBaseSearchModel get() {
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static KnowledgeBaseSearchModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseSearchModule module, Provider<IRepository> repositoryProvider) {
    return new KnowledgeBaseSearchModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IKnowledgeBaseSearchModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(KnowledgeBaseSearchModule instance,
      IRepository repository) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so callers can rely on a non-null model; the repository argument itself is passed on
    // unchecked.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
