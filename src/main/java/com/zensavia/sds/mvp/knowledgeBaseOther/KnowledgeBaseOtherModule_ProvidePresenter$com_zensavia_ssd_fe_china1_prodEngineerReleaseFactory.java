/*
 * Supplies the screen's presenter by passing a concrete model and a scheduler provider to the
 * module's presenter method. get() resolves both providers on each call and delegates to the
 * static helper, which checks that the module returned a presenter. The component wraps this
 * factory in DoubleCheck, so within one component the module method runs only until it first
 * succeeds, not once per injection.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseOtherModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IKnowledgeBaseOtherPresenter> {
  private final KnowledgeBaseOtherModule module;

  /**
   * Typed to the concrete KnowledgeBaseOtherModel rather than the interface, matching
   * KnowledgeBaseOtherModel_Factory, which the component passes in here.
   */
  private final Provider<KnowledgeBaseOtherModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KnowledgeBaseOtherModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      KnowledgeBaseOtherModule module,
      Provider<KnowledgeBaseOtherModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IKnowledgeBaseOtherPresenter get() {
    // Java evaluates arguments left to right, so modelProvider.get() runs first. If model creation
    // throws, the scheduler is never requested.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, modelProvider.get(), schedulerProvider.get());
  }

  public static KnowledgeBaseOtherModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(
          KnowledgeBaseOtherModule module,
          Provider<KnowledgeBaseOtherModel> modelProvider,
          Provider<SchedulerProvider> schedulerProvider) {
    return new KnowledgeBaseOtherModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, modelProvider, schedulerProvider);
  }

  /**
   * Proxies {@link KnowledgeBaseOtherModule#providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease}
   * and rejects a null result.
   */
  public static IKnowledgeBaseOtherPresenter
      providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
          KnowledgeBaseOtherModule instance,
          KnowledgeBaseOtherModel model,
          SchedulerProvider schedulerProvider) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            model, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
