/*
 * Builds the object graph for the knowledge-base search screen and fills the activity's presenter
 * field. The Builder collects a KnowledgeBaseSearchModule and an ApplicationComponent, rejecting
 * null for either, and passes both to the private constructor, which wires every provider once in
 * initialize. Repository and scheduler are fetched from the application component on each get. The
 * model is built fresh from the repository on each request. The presenter is wrapped in
 * DoubleCheck, so one instance is created lazily and reused by every later injection from this
 * component.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKnowledgeBaseSearchComponent implements KnowledgeBaseSearchComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<KnowledgeBaseSearchModel> knowledgeBaseSearchModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<IKnowledgeBaseSearchPresenterPresenter> presenterProvider;

  private DaggerKnowledgeBaseSearchComponent(
      KnowledgeBaseSearchModule knowledgeBaseSearchModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(knowledgeBaseSearchModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final KnowledgeBaseSearchModule knowledgeBaseSearchModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Wrapping the component instead of calling repository() now defers the lookup until a model
    // is built, and each get asks the component again.
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponentParam);
    // No scoping wrapper here, so every get on this provider builds a new
    // KnowledgeBaseSearchModel.
    this.knowledgeBaseSearchModelProvider =
        KnowledgeBaseSearchModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
    // DoubleCheck caches the first presenter it builds, so the model and scheduler providers are
    // read only on that first request, and later injections share that presenter, model and
    // scheduler.
    this.presenterProvider = DoubleCheck.provider(
        KnowledgeBaseSearchModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
            knowledgeBaseSearchModuleParam, knowledgeBaseSearchModelProvider, schedulerProvider));
  }

  @Override
  public void inject(KnowledgeBaseSearchActivity knowledgeBaseSearchActivity) {
    injectKnowledgeBaseSearchActivity(knowledgeBaseSearchActivity);
  }

  @CanIgnoreReturnValue
  private KnowledgeBaseSearchActivity injectKnowledgeBaseSearchActivity(
      KnowledgeBaseSearchActivity instance) {
    // Reading presenterProvider here triggers the first build if none exists yet; a second
    // activity injected by the same component receives the same presenter object.
    KnowledgeBaseSearchActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private KnowledgeBaseSearchModule knowledgeBaseSearchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder knowledgeBaseSearchModule(KnowledgeBaseSearchModule knowledgeBaseSearchModule) {
      // checkNotNull throws NullPointerException on null, so a value cannot be cleared by passing
      // null; calling the setter twice keeps the last value.
      this.knowledgeBaseSearchModule = Preconditions.checkNotNull(knowledgeBaseSearchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public KnowledgeBaseSearchComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called, so build fails at once instead of handing a null module or component to
      // initialize.
      Preconditions.checkBuilderRequirement(knowledgeBaseSearchModule, KnowledgeBaseSearchModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerKnowledgeBaseSearchComponent(knowledgeBaseSearchModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's repository() method to a Provider; get throws
   * NullPointerException with the given message if that method returns null.
   */
  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for scheduler(), with the same null check on every get.
   */
  private static class ApplicationComponentSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
