/*
 * Exposes KnowledgeBaseArticleModule's model method as a Factory of IKnowledgeBaseArticleModel.
 * get() pulls a repository from the held provider and passes it with the module to the static
 * helper. The helper calls the module method and throws with a fixed message if it returns null.
 * The article component wires the presenter with KnowledgeBaseArticleModel_Factory instead of this
 * class.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseArticleModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IKnowledgeBaseArticleModel> {
  private final KnowledgeBaseArticleModule module;

  private final Provider<IRepository> repositoryProvider;

  public KnowledgeBaseArticleModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseArticleModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IKnowledgeBaseArticleModel get() {
    // A repository is requested on every call; the module method alone decides whether the model
    // it returns is new or reused.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static KnowledgeBaseArticleModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseArticleModule module, Provider<IRepository> repositoryProvider) {
    return new KnowledgeBaseArticleModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  public static IKnowledgeBaseArticleModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      KnowledgeBaseArticleModule instance, IRepository repository) {
    // Turns a null from the module into an immediate exception, so consumers can rely on a
    // non-null model.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            repository
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
