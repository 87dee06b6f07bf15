/*
 * Supplies an IKnowledgeBaseSoRelatedModel by delegating to the module's
 * provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease method, passing a repository drawn
 * from the provider. get() draws a repository on every call, and the static helper rejects a null
 * result from the module. The component in this package builds its model through
 * KnowledgeBaseSoRelatedModel_Factory rather than this factory.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class KnowledgeBaseSoRelatedModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IKnowledgeBaseSoRelatedModel> {
  private final KnowledgeBaseSoRelatedModule module;

  private final Provider<IRepository> repositoryProvider;

  public KnowledgeBaseSoRelatedModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseSoRelatedModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IKnowledgeBaseSoRelatedModel get() {
    // The repository is fetched at each get, not when the factory is created, so a repository that
    // is unavailable at construction time causes no failure here.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static KnowledgeBaseSoRelatedModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseSoRelatedModule module, Provider<IRepository> repositoryProvider) {
    return new KnowledgeBaseSoRelatedModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static IKnowledgeBaseSoRelatedModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      KnowledgeBaseSoRelatedModule instance, IRepository repository) {
    // If the module method returns null, this throws a NullPointerException with the given message
    // instead of handing null to callers.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
