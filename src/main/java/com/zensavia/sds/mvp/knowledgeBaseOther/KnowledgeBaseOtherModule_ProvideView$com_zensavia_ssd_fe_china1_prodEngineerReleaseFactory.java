/*
 * Supplies the screen's view by asking the module for it, with no other dependency involved. get()
 * delegates to the static helper, which calls the module's view method on every invocation and
 * turns a null result into a NullPointerException.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseOtherModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IKnowledgeBaseOtherView> {
  /**
   * The only input; every get() goes to this same module instance.
   */
  private final KnowledgeBaseOtherModule module;

  public KnowledgeBaseOtherModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseOtherModule module) {
    this.module = module;
  }

  @Override
  public IKnowledgeBaseOtherView get() {
    // Nothing is cached here, so whether repeated calls yield the same view depends entirely on
    // the module's method.
    return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
  }

  public static KnowledgeBaseOtherModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(KnowledgeBaseOtherModule module) {
    return new KnowledgeBaseOtherModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module);
  }

  /**
   * Proxies {@link KnowledgeBaseOtherModule#provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease()}
   * and rejects a null result.
   */
  public static IKnowledgeBaseOtherView
      provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(KnowledgeBaseOtherModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
