/*
 * Supplies ServiceOrderListFragment with its list presenter, following the same build, initialize
 * and inject path as the other components. The Builder requires a ServiceOrderListModule and an
 * ApplicationComponent. initialize links the application's repository to ServiceOrderListModel,
 * then feeds model and scheduler into the module's presenter method. A DoubleCheck wrapper makes
 * the presenter a single instance per component.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceOrderListComponent implements ServiceOrderListComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<ServiceOrderListModel> serviceOrderListModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<IServiceOrderListPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerServiceOrderListComponent(ServiceOrderListModule serviceOrderListModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(serviceOrderListModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before the next one that takes it, so these four statements
   * cannot be reordered freely.
   */
  private void initialize(final ServiceOrderListModule serviceOrderListModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);
    this.serviceOrderListModelProvider = ServiceOrderListModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationSchedulerProvider(applicationComponentParam);
    // The memoized wrapper means the model and scheduler behind the presenter are resolved only on
    // the first get(). Later gets return the cached presenter without touching the application
    // component.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(ServiceOrderListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(serviceOrderListModuleParam, serviceOrderListModelProvider, schedulerProvider));
  }

  @Override
  public void inject(ServiceOrderListFragment fragment) {
    injectServiceOrderListFragment(fragment);
  }

  @CanIgnoreReturnValue
  private ServiceOrderListFragment injectServiceOrderListFragment(ServiceOrderListFragment instance) {
    // A fragment recreated and injected through the same component instance receives the earlier
    // presenter. Building a new component is what yields a new presenter.
    ServiceOrderListFragment_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private ServiceOrderListModule serviceOrderListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder serviceOrderListModule(ServiceOrderListModule serviceOrderListModule) {
      this.serviceOrderListModule = Preconditions.checkNotNull(serviceOrderListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * build fails with IllegalStateException if either the module or the application component was
     * never set.
     */
    public ServiceOrderListComponent build() {
      Preconditions.checkBuilderRequirement(serviceOrderListModule, ServiceOrderListModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerServiceOrderListComponent(serviceOrderListModule, applicationComponent);
    }
  }

  private static class ApplicationRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Calls repository() on the application component each time this provider is asked. A null
      // result throws NullPointerException rather than being handed to the model factory.
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // A null scheduler from the application component likewise throws here instead of reaching
      // the presenter.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
