/*
 * Wires the knowledge-base-other screen's presenter from a module and an application-level
 * component, then hands that presenter to an activity on injection. The builder collects both
 * inputs, and build() refuses to continue unless both are present. The constructor runs
 * initialize() once to chain the providers. Repository and scheduler come from the application
 * component, the model factory wraps the repository provider, and the presenter factory combines
 * module, model and scheduler behind a caching wrapper. inject() reads that cached presenter and
 * stores it on the activity through the members injector's static setter.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKnowledgeBaseOtherComponent implements KnowledgeBaseOtherComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<KnowledgeBaseOtherModel> knowledgeBaseOtherModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Wrapped by DoubleCheck: the first successful get() builds the presenter, and every later get()
   * on this component returns that same instance.
   */
  private Provider<IKnowledgeBaseOtherPresenter> presenterProvider;

  private DaggerKnowledgeBaseOtherComponent(
      KnowledgeBaseOtherModule knowledgeBaseOtherModule, ApplicationComponent applicationComponent) {
    initialize(knowledgeBaseOtherModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final KnowledgeBaseOtherModule knowledgeBaseOtherModule,
      final ApplicationComponent applicationComponent) {
    // Order matters here because each factory below captures a provider field's current value.
    // Moving this assignment below the model factory would hand that factory null.
    this.repositoryProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_repository(
            applicationComponent);
    // Unscoped, so each get() builds a new model from a freshly fetched repository. Within this
    // component it is read only by the presenter factory, which DoubleCheck calls until it first
    // succeeds.
    this.knowledgeBaseOtherModelProvider =
        KnowledgeBaseOtherModel_Factory.create(repositoryProvider);
    this.schedulerProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_scheduler(
            applicationComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            KnowledgeBaseOtherModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
                .create(
                    knowledgeBaseOtherModule,
                    knowledgeBaseOtherModelProvider,
                    schedulerProvider));
  }

  @Override
  public void inject(KnowledgeBaseOtherActivity activity) {
    // Two activities injected from one component receive the same presenter object, because
    // presenterProvider caches it.
    injectKnowledgeBaseOtherActivity(activity);
  }

  @CanIgnoreReturnValue
  private KnowledgeBaseOtherActivity injectKnowledgeBaseOtherActivity(
      KnowledgeBaseOtherActivity instance) {
    KnowledgeBaseOtherActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private KnowledgeBaseOtherModule knowledgeBaseOtherModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public KnowledgeBaseOtherComponent build() {
      // Both checks run here rather than in the setters, so a setter that was never called fails
      // only at build time. The setters themselves reject a null argument at once with
      // NullPointerException.
      if (knowledgeBaseOtherModule == null) {
        throw new IllegalStateException(
            KnowledgeBaseOtherModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKnowledgeBaseOtherComponent(knowledgeBaseOtherModule, applicationComponent);
    }

    public Builder knowledgeBaseOtherModule(KnowledgeBaseOtherModule knowledgeBaseOtherModule) {
      this.knowledgeBaseOtherModule = Preconditions.checkNotNull(knowledgeBaseOtherModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_repository
      implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // checkNotNull turns a null from the application component into a NullPointerException with
      // this message, raised on each get() rather than at build time.
      return Preconditions.checkNotNull(
          applicationComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler
      implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_scheduler(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // Like the repository bridge, this asks the application component again on every get() and
      // throws NullPointerException if it returns null.
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
