/*
 * Builds the dependency graph for the knowledge base article activity, following the same pattern
 * as the home page component. A Builder collects a KnowledgeBaseArticleModule and an
 * ApplicationComponent, the private constructor wires the providers once, and inject() writes a
 * presenter into the activity. The repository and scheduler come from the ApplicationComponent
 * through adapter providers. The model is built fresh from the repository on each request. The
 * presenter provider is memoized with DoubleCheck, so every activity injected through one
 * component instance receives the same presenter.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKnowledgeBaseArticleComponent implements KnowledgeBaseArticleComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<KnowledgeBaseArticleModel> knowledgeBaseArticleModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Shared across all inject() calls on this component; building a new component is the only way
   * to obtain a different presenter.
   */
  private Provider<IKnowledgeBaseArticlePresenter> presenterProvider;

  private DaggerKnowledgeBaseArticleComponent(
      KnowledgeBaseArticleModule knowledgeBaseArticleModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(knowledgeBaseArticleModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is required: the model factory captures repositoryProvider, and the presenter
   * factory captures the model and scheduler providers, each at the moment it is created.
   * Reordering these lines would hand a null reference to a factory, and that would only fail on
   * the first get().
   */
  private void initialize(
      final KnowledgeBaseArticleModule knowledgeBaseArticleModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);
    this.knowledgeBaseArticleModelProvider =
        KnowledgeBaseArticleModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationSchedulerProvider(applicationComponentParam);
    // The DoubleCheck wrapper runs the module's presenter method on the first get() only. Its
    // result, the model it was given and the scheduler it was given all stay alive as long as this
    // component does.
    this.presenterProvider =
        DoubleCheck.provider(
            KnowledgeBaseArticleModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                knowledgeBaseArticleModuleParam,
                knowledgeBaseArticleModelProvider,
                schedulerProvider));
  }

  @Override
  public void inject(KnowledgeBaseArticleActivity activity) {
    injectKnowledgeBaseArticleActivity(activity);
  }

  @CanIgnoreReturnValue
  private KnowledgeBaseArticleActivity injectKnowledgeBaseArticleActivity(
      KnowledgeBaseArticleActivity instance) {
    // Writes directly into the activity's presenter field; the first call triggers construction of
    // the repository, model, scheduler and presenter chain.
    KnowledgeBaseArticleActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private KnowledgeBaseArticleModule knowledgeBaseArticleModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder knowledgeBaseArticleModule(
        KnowledgeBaseArticleModule knowledgeBaseArticleModule) {
      // Null is rejected here, so the check in build() only has to catch a setter that was never
      // called.
      this.knowledgeBaseArticleModule = Preconditions.checkNotNull(knowledgeBaseArticleModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public KnowledgeBaseArticleComponent build() {
      // Both the module and the application component must have been supplied; otherwise build()
      // throws an exception naming the missing class before any wiring happens.
      Preconditions.checkBuilderRequirement(
          knowledgeBaseArticleModule, KnowledgeBaseArticleModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerKnowledgeBaseArticleComponent(knowledgeBaseArticleModule, applicationComponent);
    }
  }

  private static class ApplicationRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Looks the repository up again on every call with no caching here, and throws with this
      // message if the application component returns null.
      return Preconditions.checkNotNull(
          applicationComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // Mirrors the repository adapter for the scheduler, with the same per-call lookup and null
      // rejection.
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
