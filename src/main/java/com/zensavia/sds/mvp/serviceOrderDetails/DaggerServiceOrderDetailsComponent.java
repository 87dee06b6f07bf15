/*
 * Builds the objects the service order details screen needs and fills the presenter field of a
 * ServiceOrderDetailsActivity. The Builder requires a ServiceOrderDetailsModule and an
 * ApplicationComponent before build succeeds. initialize then wires the providers in dependency
 * order: repository and scheduler adapters read from the application component, a
 * ServiceOrderDetailsModel factory uses the repository, and the module's presenter method combines
 * model and scheduler. The presenter provider is wrapped in DoubleCheck, so all inject calls on
 * one component share one presenter.
 */
package com.zensavia.sds.mvp.serviceOrderDetails;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceOrderDetailsComponent implements ServiceOrderDetailsComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<ServiceOrderDetailsModel> serviceOrderDetailsModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds a DoubleCheck wrapper, so the first get creates the presenter and keeps it for the life
   * of this component.
   */
  private Provider<IServiceOrderDetailsPresenter> presenterProvider;

  private DaggerServiceOrderDetailsComponent(
      ServiceOrderDetailsModule serviceOrderDetailsModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(serviceOrderDetailsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ServiceOrderDetailsModule serviceOrderDetailsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Must be assigned before the next line, because the model factory captures this provider when
    // it is created.
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponentParam);
    // A plain factory, so each get builds a new ServiceOrderDetailsModel. The presenter caching
    // below limits that to one model per component.
    this.serviceOrderDetailsModelProvider = ServiceOrderDetailsModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
    // The model and scheduler providers are both assigned above, so the presenter factory captures
    // non-null providers. DoubleCheck makes its get run at most once.
    this.presenterProvider = DoubleCheck.provider(ServiceOrderDetailsModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(serviceOrderDetailsModuleParam, serviceOrderDetailsModelProvider, schedulerProvider));
  }

  @Override
  public void inject(ServiceOrderDetailsActivity serviceOrderDetailsActivity) {
    injectServiceOrderDetailsActivity(serviceOrderDetailsActivity);
  }

  @CanIgnoreReturnValue
  private ServiceOrderDetailsActivity injectServiceOrderDetailsActivity(
      ServiceOrderDetailsActivity instance) {
    // Fetches the presenter on every injection. Only the first fetch builds it, and later calls
    // return the cached instance.
    ServiceOrderDetailsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ServiceOrderDetailsModule serviceOrderDetailsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder serviceOrderDetailsModule(
        ServiceOrderDetailsModule serviceOrderDetailsModule) {
      this.serviceOrderDetailsModule = Preconditions.checkNotNull(serviceOrderDetailsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ServiceOrderDetailsComponent build() {
      // Fails when serviceOrderDetailsModule was never set. Null was already rejected by the
      // setter, so passing both checks means both values are present.
      Preconditions.checkBuilderRequirement(serviceOrderDetailsModule, ServiceOrderDetailsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerServiceOrderDetailsComponent(serviceOrderDetailsModule, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Looks up the repository from the application component on each get. A null throws
      // NullPointerException with this message.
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
      // Same rule as the repository adapter: asked again on every get, and a null scheduler throws
      // NullPointerException.
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
