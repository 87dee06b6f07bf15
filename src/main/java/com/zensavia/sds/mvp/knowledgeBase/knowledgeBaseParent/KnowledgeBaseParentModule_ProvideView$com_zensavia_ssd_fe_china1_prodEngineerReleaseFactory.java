/*
 * Wraps the module's view-supplying method as a Dagger Factory of IKnowledgeBaseParentView. get
 * and the static helper both call the module with no arguments and refuse a null result, so
 * whatever non-null view the module returns passes through unchanged.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseParentModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IKnowledgeBaseParentView> {
  private final KnowledgeBaseParentModule module;

  public KnowledgeBaseParentModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseParentModule module) {
    this.module = module;
  }

  @Override
  public IKnowledgeBaseParentView get() {
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static KnowledgeBaseParentModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseParentModule module) {
    return new KnowledgeBaseParentModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  /**
   * A null from the module throws NullPointerException carrying the message below.
   */
  public static IKnowledgeBaseParentView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      KnowledgeBaseParentModule module) {
    return Preconditions.checkNotNull(
        module.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
