/*
 * Returns whatever the module's view method yields as an IKnowledgeBaseSearchView, needing no
 * dependency other than the module itself; each get calls the module again.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseSearchModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IKnowledgeBaseSearchView> {
  private final KnowledgeBaseSearchModule module;

  public KnowledgeBaseSearchModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(KnowledgeBaseSearchModule module) {
    this.module = module;
  }

  @Override
  public IKnowledgeBaseSearchView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static KnowledgeBaseSearchModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseSearchModule module) {
    return new KnowledgeBaseSearchModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IKnowledgeBaseSearchView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(KnowledgeBaseSearchModule instance) {
    // A null view from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
