/*
 * Adapts the view-supplying method of KnowledgeBaseArticleModule to Dagger's Factory interface, so
 * a component can request an IKnowledgeBaseArticleView on demand. The instance get and the static
 * helper both route to the module's method and reject a null result, so a caller never receives a
 * null view.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseArticleModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IKnowledgeBaseArticleView> {
  private final KnowledgeBaseArticleModule module;

  public KnowledgeBaseArticleModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(KnowledgeBaseArticleModule module) {
    this.module = module;
  }

  @Override
  public IKnowledgeBaseArticleView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static KnowledgeBaseArticleModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseArticleModule module) {
    return new KnowledgeBaseArticleModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  /**
   * Static so a component can call the module directly without holding a factory. A null from the
   * module throws NullPointerException with the message below instead of being returned.
   */
  public static IKnowledgeBaseArticleView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(KnowledgeBaseArticleModule module) {
    return Preconditions.checkNotNull(
        module.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
