/*
 * Supplies an IKnowledgeBaseOtherModel by calling the module's model method with a repository,
 * either lazily through get() or directly through the static helper. The module instance is fixed
 * at construction and shared by every call. The repository is fetched from its provider each time
 * get() runs. Nothing is cached here, so each get() asks the module again.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseOtherModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IKnowledgeBaseOtherModel> {
  private final KnowledgeBaseOtherModule module;

  private final Provider<IRepository> repositoryProvider;

  public KnowledgeBaseOtherModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseOtherModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IKnowledgeBaseOtherModel get() {
    // The repository is resolved before the module method runs, so a failing repository provider
    // stops the call before the module is touched.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, repositoryProvider.get());
  }

  public static KnowledgeBaseOtherModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(KnowledgeBaseOtherModule module, Provider<IRepository> repositoryProvider) {
    return new KnowledgeBaseOtherModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  /**
   * Proxies {@link KnowledgeBaseOtherModule#provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(IRepository)}
   * and rejects a null result.
   */
  public static IKnowledgeBaseOtherModel
      provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
          KnowledgeBaseOtherModule instance, IRepository repository) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
