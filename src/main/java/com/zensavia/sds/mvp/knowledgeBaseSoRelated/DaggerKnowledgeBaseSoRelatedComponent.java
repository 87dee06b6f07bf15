/*
 * Connects a KnowledgeBaseSoRelatedActivity to its presenter. The Builder collects a
 * KnowledgeBaseSoRelatedModule and an ApplicationComponent, and build() checks that both are set.
 * initialize then chains providers: the repository feeds a new KnowledgeBaseSoRelatedModel, and
 * that model plus the application's scheduler feed the module's presenter method. inject places
 * the resulting presenter into an activity. The repository and scheduler are fetched from the
 * application component on each request, but the presenter is created once per component and
 * reused for every inject call.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerKnowledgeBaseSoRelatedComponent implements KnowledgeBaseSoRelatedComponent {
  /**
   * Each provider field is assigned once in initialize. The two application-component providers
   * add no caching, so every get asks the application component again.
   */
  private Provider<IRepository> repositoryProvider;
  private Provider<KnowledgeBaseSoRelatedModel> knowledgeBaseSoRelatedModelProvider;
  private Provider<SchedulerProvider> schedulerProvider;
  private Provider<IKnowledgeBaseSoRelatedPresenter>
      providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerKnowledgeBaseSoRelatedComponent(
      Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the model factory needs repositoryProvider, and the presenter factory
   * needs both the model factory and schedulerProvider. A provider must therefore be assigned
   * before the one that consumes it, or a null provider would be captured.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(builder.applicationComponent);
    this.knowledgeBaseSoRelatedModelProvider = KnowledgeBaseSoRelatedModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(builder.applicationComponent);
    // DoubleCheck makes the first get() build the presenter and every later get() on this
    // component return that same instance. As a result, two activities injected by one component
    // share one presenter and one model.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(KnowledgeBaseSoRelatedModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
        .create(builder.knowledgeBaseSoRelatedModule,
            knowledgeBaseSoRelatedModelProvider, schedulerProvider));
  }

  @Override
  public void inject(KnowledgeBaseSoRelatedActivity knowledgeBaseSoRelatedActivity) {
    injectKnowledgeBaseSoRelatedActivity(knowledgeBaseSoRelatedActivity);
  }

  @CanIgnoreReturnValue
  private KnowledgeBaseSoRelatedActivity injectKnowledgeBaseSoRelatedActivity(
      KnowledgeBaseSoRelatedActivity instance) {
    // get() returns the cached presenter, building it on first use, and the result is written
    // straight into the activity's presenter field.
    KnowledgeBaseSoRelatedActivity_MembersInjector.injectPresenter(instance,
        providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private KnowledgeBaseSoRelatedModule knowledgeBaseSoRelatedModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null argument throws an exception at once, instead of surfacing later at build time.
     */
    public Builder knowledgeBaseSoRelatedModule(KnowledgeBaseSoRelatedModule knowledgeBaseSoRelatedModule) {
      this.knowledgeBaseSoRelatedModule = Preconditions.checkNotNull(knowledgeBaseSoRelatedModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public KnowledgeBaseSoRelatedComponent build() {
      // If either setter was never called, build throws an exception naming the missing type, so
      // no component exists with a null module or application component.
      Preconditions.checkBuilderRequirement(knowledgeBaseSoRelatedModule, KnowledgeBaseSoRelatedModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerKnowledgeBaseSoRelatedComponent(this);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // A null repository from the application component throws here, when the model is first
      // built, not when the component is created.
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
