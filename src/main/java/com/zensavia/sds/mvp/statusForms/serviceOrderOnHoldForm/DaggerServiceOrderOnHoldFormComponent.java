/*
 * Builds the dependency graph for the service-order on-hold form screen from an
 * ApplicationComponent and a ServiceOrderOnHoldFormModule. The Builder requires both of them, and
 * the constructor wires every provider once in initialize. After that, inject gives the activity
 * its presenter. The repository and the scheduler are read from the application component through
 * the two nested adapter classes, and only when a provider's get() runs. The presenter provider is
 * wrapped in DoubleCheck, so one component instance hands the same presenter, with the model it
 * was built with, to every inject call.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceOrderOnHoldFormComponent implements ServiceOrderOnHoldFormComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<ServiceOrderOnHoldFormModel> serviceOrderOnHoldFormModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * DoubleCheck makes this provider build the presenter on the first get() and return that same
   * cached instance afterwards. Two inject calls on one component therefore share a presenter,
   * while separate components each build their own.
   */
  private Provider<IServiceOrderOnHoldFormPresenter> providePresenterProvider;

  private DaggerServiceOrderOnHoldFormComponent(
      ServiceOrderOnHoldFormModule serviceOrderOnHoldFormModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(serviceOrderOnHoldFormModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters, because each provider must exist before it is passed
   * to a factory that depends on it. The repository provider feeds the model factory, and the
   * model and scheduler providers feed the presenter factory. Nothing is resolved here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ServiceOrderOnHoldFormModule serviceOrderOnHoldFormModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponentParam);
    this.serviceOrderOnHoldFormModelProvider =
        ServiceOrderOnHoldFormModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
    this.providePresenterProvider =
        DoubleCheck.provider(
            ServiceOrderOnHoldFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                serviceOrderOnHoldFormModuleParam,
                serviceOrderOnHoldFormModelProvider,
                schedulerProvider));
  }

  @Override
  public void inject(ServiceOrderOnHoldFormActivity serviceOrderOnHoldFormActivity) {
    injectServiceOrderOnHoldFormActivity(serviceOrderOnHoldFormActivity);
  }

  /**
   * The first call triggers the whole chain: repository() and scheduler() on the application
   * component, then the model, then the presenter. Later calls reuse the cached presenter.
   */
  @CanIgnoreReturnValue
  private ServiceOrderOnHoldFormActivity injectServiceOrderOnHoldFormActivity(
      ServiceOrderOnHoldFormActivity instance) {
    ServiceOrderOnHoldFormActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ServiceOrderOnHoldFormModule serviceOrderOnHoldFormModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder serviceOrderOnHoldFormModule(
        ServiceOrderOnHoldFormModule serviceOrderOnHoldFormModule) {
      this.serviceOrderOnHoldFormModule = Preconditions.checkNotNull(serviceOrderOnHoldFormModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The setters already reject null arguments through checkNotNull, so a null field here means
     * that setter was never called. In that case build fails with an IllegalStateException naming
     * the missing type.
     */
    public ServiceOrderOnHoldFormComponent build() {
      if (serviceOrderOnHoldFormModule == null) {
        throw new IllegalStateException(
            ServiceOrderOnHoldFormModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceOrderOnHoldFormComponent(
          serviceOrderOnHoldFormModule, applicationComponent);
    }
  }

  /**
   * Adapts the component's repository() accessor to a Provider and calls it again on every get().
   * A null result raises a NullPointerException with the message shown.
   */
  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as above, for scheduler(): it is called on every get(), and a null result
   * is rejected.
   */
  private static class ApplicationComponentSchedulerProvider
      implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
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
