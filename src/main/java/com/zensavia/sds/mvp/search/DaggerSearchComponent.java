/*
 * Builds the objects the search screen needs and fills the presenter field of a SearchActivity.
 * The Builder collects a SearchModule and an ApplicationComponent, then the constructor wires the
 * providers in initialize. The repository and scheduler come from the application component
 * through two small adapter classes. A SearchModel is built from the repository, and the module's
 * presenter method combines that model with the scheduler. The presenter provider is wrapped in
 * DoubleCheck, so every inject call on one component instance hands out the same presenter.
 */
package com.zensavia.sds.mvp.search;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<SearchModel> searchModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds a DoubleCheck wrapper: the first get creates the presenter, and later gets return that
   * same object. Building a new component gives a new presenter.
   */
  private Provider<ISearchPresenterPresenter> presenterProvider;

  private DaggerSearchComponent(SearchModule searchModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(searchModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SearchModule searchModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters here: the model factory on the next line captures this provider, and the
    // presenter factory captures both the model and scheduler providers. Each must be assigned
    // before it is passed on, or a null provider would be captured.
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponentParam);
    // A plain factory with no caching, so each call builds a fresh SearchModel. Because of the
    // DoubleCheck below, that happens only once per component.
    this.searchModelProvider = SearchModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
    this.presenterProvider =
        DoubleCheck.provider(
            SearchModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                searchModuleParam, searchModelProvider, schedulerProvider));
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @CanIgnoreReturnValue
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // Calls get on every injection. After the first call the cached presenter is returned, so two
    // activities injected by one component share it.
    SearchActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SearchModule searchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SearchComponent build() {
      // Fails when a setter was never called. The setters above already reject null, so both
      // values are set and non-null once this passes.
      Preconditions.checkBuilderRequirement(searchModule, SearchModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchComponent(searchModule, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Asks the application component again on each get. A null result throws
      // NullPointerException with this message instead of flowing into SearchModel.
      return Preconditions.checkNotNull(
          applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
