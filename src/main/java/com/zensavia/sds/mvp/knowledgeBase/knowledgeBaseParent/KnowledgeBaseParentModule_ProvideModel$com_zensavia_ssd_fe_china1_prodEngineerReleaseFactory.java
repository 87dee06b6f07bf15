/*
 * Exposes the module's model-supplying method as a Dagger Factory of IKnowledgeBaseParentModel,
 * feeding it a repository taken from a Provider. get fetches the repository and delegates to the
 * static helper, which calls the module and rejects a null result.
 * DaggerKnowledgeBaseParentComponent wires the concrete model through
 * KnowledgeBaseParentModel_Factory rather than through this factory.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseParentModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IKnowledgeBaseParentModel> {
  private final KnowledgeBaseParentModule module;

  private final Provider<IRepository> repositoryProvider;

  public KnowledgeBaseParentModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseParentModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IKnowledgeBaseParentModel get() {
    // The repository is fetched anew on every get, before the module is called.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static KnowledgeBaseParentModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseParentModule module, Provider<IRepository> repositoryProvider) {
    return new KnowledgeBaseParentModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  /**
   * The null check turns a null from the module into an immediate NullPointerException carrying
   * the message below.
   */
  public static IKnowledgeBaseParentModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      KnowledgeBaseParentModule module, IRepository repository) {
    return Preconditions.checkNotNull(
        module.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
