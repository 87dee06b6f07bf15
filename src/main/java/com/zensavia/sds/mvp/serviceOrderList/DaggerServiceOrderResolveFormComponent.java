/*
 * Supplies ServiceOrderResolveFormActivity with its presenter. The Builder holds a
 * ServiceOrderResolveFormModule and an ApplicationComponent until build. initialize then turns the
 * application's repository and scheduler into a ServiceOrderResolveFormModel and passes both to
 * the module's presenter method. The presenter provider is wrapped by DoubleCheck, so each
 * component instance produces exactly one presenter on first use. Repeated inject calls receive
 * that same presenter.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ServiceOrderResolveFormActivity;
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ServiceOrderResolveFormActivity_MembersInjector;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceOrderResolveFormComponent implements ServiceOrderResolveFormComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<ServiceOrderResolveFormModel> serviceOrderResolveFormModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<IServiceOrderResolveFormPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerServiceOrderResolveFormComponent(
      ServiceOrderResolveFormModule serviceOrderResolveFormModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(serviceOrderResolveFormModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are chained so that each one exists before a later factory captures it. The
   * presenter factory therefore sees non-null model and scheduler providers.
   */
  private void initialize(final ServiceOrderResolveFormModule serviceOrderResolveFormModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);
    this.serviceOrderResolveFormModelProvider = ServiceOrderResolveFormModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationSchedulerProvider(applicationComponentParam);
    // Without the DoubleCheck wrapper, each inject would build a fresh model and presenter. With
    // it, only the first get() reaches the module.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(ServiceOrderResolveFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(serviceOrderResolveFormModuleParam, serviceOrderResolveFormModelProvider, schedulerProvider));
  }

  @Override
  public void inject(ServiceOrderResolveFormActivity activity) {
    injectServiceOrderResolveFormActivity(activity);
  }

  @CanIgnoreReturnValue
  private ServiceOrderResolveFormActivity injectServiceOrderResolveFormActivity(
      ServiceOrderResolveFormActivity instance) {
    // The activity's presenter field is filled from the cached provider. Two activities injected
    // through the same component share one presenter object.
    ServiceOrderResolveFormActivity_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private ServiceOrderResolveFormModule serviceOrderResolveFormModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder serviceOrderResolveFormModule(
        ServiceOrderResolveFormModule serviceOrderResolveFormModule) {
      this.serviceOrderResolveFormModule = Preconditions.checkNotNull(serviceOrderResolveFormModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both the module and the application component must be supplied. If either is missing, build
     * throws IllegalStateException naming it, before any provider is created.
     */
    public ServiceOrderResolveFormComponent build() {
      Preconditions.checkBuilderRequirement(serviceOrderResolveFormModule, ServiceOrderResolveFormModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerServiceOrderResolveFormComponent(serviceOrderResolveFormModule, applicationComponent);
    }
  }

  private static class ApplicationRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Re-reads the repository from the application component per call. A null result throws
      // NullPointerException with this message.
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
      // A null scheduler from the application component is rejected here in the same way.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
