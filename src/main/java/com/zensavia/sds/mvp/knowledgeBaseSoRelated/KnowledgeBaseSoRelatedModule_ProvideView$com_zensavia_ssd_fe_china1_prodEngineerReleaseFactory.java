/*
 * Supplies an IKnowledgeBaseSoRelatedView from the module's
 * provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease method. That method takes no
 * arguments, so the result depends only on the module instance held by this factory.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("StaticQualifiedUsingExpression")
public final class KnowledgeBaseSoRelatedModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IKnowledgeBaseSoRelatedView> {
  private final KnowledgeBaseSoRelatedModule module;

  public KnowledgeBaseSoRelatedModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseSoRelatedModule module) {
    this.module = module;
  }

  @Override
  public IKnowledgeBaseSoRelatedView get() {
    // Each get calls the module again; whether the same view comes back is decided by the module,
    // not by this factory.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static KnowledgeBaseSoRelatedModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseSoRelatedModule module) {
    return new KnowledgeBaseSoRelatedModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
  }

  public static IKnowledgeBaseSoRelatedView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      KnowledgeBaseSoRelatedModule instance) {
    // A null view from the module stops here with a NullPointerException carrying this message,
    // instead of reaching a presenter.
    return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
