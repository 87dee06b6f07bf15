/*
 * Builds the dependency graph for the home page fragment. A Builder collects a HomePageModule and
 * an ApplicationComponent, the private constructor wires every provider once, and inject() writes
 * a presenter into the fragment. The repository and scheduler come from the ApplicationComponent
 * through two small adapter providers. The model is built fresh from the repository each time it
 * is requested. The presenter provider is wrapped in DoubleCheck, so the first presenter built is
 * reused by every later injection through this component instance. Wiring only stores providers:
 * nothing is created until inject() first runs.
 */
package com.zensavia.sds.mvp.homePage;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomePageComponent implements HomePageComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<HomePageModel> homePageModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Memoized by DoubleCheck, so two fragments injected through the same component share one
   * presenter, while a separately built component produces its own.
   */
  private Provider<IHomePagePresenter> presenterProvider;

  private DaggerHomePageComponent(HomePageModule homePageModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(homePageModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create() call and constructor stores the provider reference it is
   * handed at that moment. So the repository provider must be assigned before the model factory
   * captures it, and both the model and scheduler providers must be assigned before the presenter
   * factory is built.
   */
  private void initialize(final HomePageModule homePageModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);
    this.homePageModelProvider = HomePageModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationSchedulerProvider(applicationComponentParam);
    this.presenterProvider =
        DoubleCheck.provider(
            HomePageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                homePageModuleParam, homePageModelProvider, schedulerProvider));
  }

  @Override
  public void inject(HomePageFragment fragment) {
    injectHomePageFragment(fragment);
  }

  @CanIgnoreReturnValue
  private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
    // The first call runs the whole chain (repository, model, scheduler, presenter); later calls
    // get the cached presenter from DoubleCheck without touching the application component.
    HomePageFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomePageModule homePageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder homePageModule(HomePageModule homePageModule) {
      // Rejects a null module at the setter instead of deferring the failure to build() or to
      // injection.
      this.homePageModule = Preconditions.checkNotNull(homePageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HomePageComponent build() {
      // Both inputs are mandatory; if either setter was never called, build() throws an exception
      // naming the missing class.
      Preconditions.checkBuilderRequirement(homePageModule, HomePageModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomePageComponent(homePageModule, applicationComponent);
    }
  }

  private static class ApplicationRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Looks the repository up again on every get() with no caching, and turns a null from the
      // application component into an exception carrying this message.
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
      // Same per-call lookup and null check as the repository adapter, applied to the scheduler
      // source.
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
