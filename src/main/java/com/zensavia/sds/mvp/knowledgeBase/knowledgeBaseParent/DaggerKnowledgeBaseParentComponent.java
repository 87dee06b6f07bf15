/*
 * Wires the knowledge-base parent screen. The builder collects a KnowledgeBaseParentModule and an
 * ApplicationComponent, and build checks that both are set. The constructor then links the
 * providers: the repository and scheduler come from the application component, the model is made
 * from the repository, and the module makes the presenter from the model and scheduler. The
 * presenter provider is wrapped in DoubleCheck, so one component instance hands the same presenter
 * to every activity it injects, and inject writes that presenter into the activity's field.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKnowledgeBaseParentComponent implements KnowledgeBaseParentComponent {
  /**
   * Asks the application component for the repository on every get and does not cache it itself.
   */
  private Provider<IRepository> repositoryProvider;

  /**
   * Unscoped, so a new KnowledgeBaseParentModel is built each time the presenter factory asks for
   * one. Because of the DoubleCheck below, that happens once per component.
   */
  private Provider<KnowledgeBaseParentModel> knowledgeBaseParentModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Memoized through DoubleCheck: the first get builds the presenter and later gets return the
   * same object.
   */
  private Provider<IKnowledgeBaseParentPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerKnowledgeBaseParentComponent(KnowledgeBaseParentModule knowledgeBaseParentModule,
      ApplicationComponent applicationComponent) {
    initialize(knowledgeBaseParentModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from fields assigned above it. Moving a line
   * earlier would hand a still-null field to a factory, which would then fail when get is called.
   */
  private void initialize(final KnowledgeBaseParentModule knowledgeBaseParentModule,
      final ApplicationComponent applicationComponent) {
    this.repositoryProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_repository(
            applicationComponent);
    this.knowledgeBaseParentModelProvider =
        KnowledgeBaseParentModel_Factory.create(repositoryProvider);
    this.schedulerProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_scheduler(
            applicationComponent);
    // DoubleCheck makes the presenter lazy and single per component. Nothing is built until the
    // first inject, and repeated injects reuse the same presenter.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider =
        DoubleCheck.provider(
            KnowledgeBaseParentModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
                .create(
                    knowledgeBaseParentModule,
                    knowledgeBaseParentModelProvider,
                    schedulerProvider));
  }

  @Override
  public void inject(KnowledgeBaseParentActivity knowledgeBaseParentActivity) {
    injectKnowledgeBaseParentActivity(knowledgeBaseParentActivity);
  }

  @CanIgnoreReturnValue
  private KnowledgeBaseParentActivity injectKnowledgeBaseParentActivity(
      KnowledgeBaseParentActivity instance) {
    // Calling get here triggers the first build of the presenter, along with the model and the
    // repository and scheduler lookups, if none exists yet.
    KnowledgeBaseParentActivity_MembersInjector.injectPresenter(
        instance,
        providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private KnowledgeBaseParentModule knowledgeBaseParentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder knowledgeBaseParentModule(KnowledgeBaseParentModule knowledgeBaseParentModule) {
      // A null argument fails here at once rather than later in build.
      this.knowledgeBaseParentModule = Preconditions.checkNotNull(knowledgeBaseParentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * setter was never called, so both inputs are required.
     */
    public KnowledgeBaseParentComponent build() {
      Preconditions.checkBuilderRequirement(knowledgeBaseParentModule, KnowledgeBaseParentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerKnowledgeBaseParentComponent(knowledgeBaseParentModule, applicationComponent);
    }
  }

  /**
   * Bridges the application component's repository method to a Provider, so factories in this
   * component can depend on it.
   */
  private static class com_zensavia_sds_di_component_ApplicationComponent_repository
      implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // A null from the application component fails here with NullPointerException, at the moment
      // the model is being built.
      return Preconditions.checkNotNull(
          applicationComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for the scheduler source; each get calls applicationComponent.scheduler() again.
   */
  private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler
      implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_scheduler(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
