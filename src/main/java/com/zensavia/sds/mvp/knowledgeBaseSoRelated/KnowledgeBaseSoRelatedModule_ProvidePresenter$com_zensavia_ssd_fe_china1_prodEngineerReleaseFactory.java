/*
 * Supplies an IKnowledgeBaseSoRelatedPresenter by passing a KnowledgeBaseSoRelatedModel and a
 * SchedulerProvider, each pulled from its provider, to the module's
 * providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease method. The module decides how
 * the presenter is assembled; this class only resolves the inputs and checks the output.
 * DaggerKnowledgeBaseSoRelatedComponent wraps this factory in DoubleCheck, so in that component
 * get runs only once.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "StaticQualifiedUsingExpression"})
public final class KnowledgeBaseSoRelatedModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IKnowledgeBaseSoRelatedPresenter> {
  private final KnowledgeBaseSoRelatedModule module;

  private final Provider<KnowledgeBaseSoRelatedModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KnowledgeBaseSoRelatedModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseSoRelatedModule module,
      Provider<KnowledgeBaseSoRelatedModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IKnowledgeBaseSoRelatedPresenter get() {
    // The model is requested before the scheduler. With the component's model factory, each
    // presenter built here receives its own new model.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static KnowledgeBaseSoRelatedModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      KnowledgeBaseSoRelatedModule module,
      Provider<KnowledgeBaseSoRelatedModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KnowledgeBaseSoRelatedModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static IKnowledgeBaseSoRelatedPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      KnowledgeBaseSoRelatedModule instance, KnowledgeBaseSoRelatedModel model, SchedulerProvider schedulerProvider) {
    // A null from the module becomes a NullPointerException with this message, so callers of get
    // never receive null.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
