/*
 * Supplies ServiceOrderReassignFormActivity with its presenter. The Builder collects a
 * ServiceOrderReassignFormModule and an ApplicationComponent. initialize connects the
 * application's repository to ServiceOrderReassignFormModel and passes that model, together with
 * the application scheduler, to the module's presenter method. The presenter provider is memoized
 * by DoubleCheck, so a given component creates the presenter once, and every activity it injects
 * shares that instance. Nothing is read from the application component until the first injection.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ServiceOrderReassignFormActivity;
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ServiceOrderReassignFormActivity_MembersInjector;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceOrderReassignFormComponent implements ServiceOrderReassignFormComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<ServiceOrderReassignFormModel> serviceOrderReassignFormModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<IServiceOrderReassignFormPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerServiceOrderReassignFormComponent(
      ServiceOrderReassignFormModule serviceOrderReassignFormModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(serviceOrderReassignFormModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: the repository provider feeds the model factory, and
   * the model and scheduler providers feed the presenter factory. Moving a line above one it
   * depends on would pass a null provider along.
   */
  private void initialize(final ServiceOrderReassignFormModule serviceOrderReassignFormModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);
    this.serviceOrderReassignFormModelProvider = ServiceOrderReassignFormModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationSchedulerProvider(applicationComponentParam);
    // The module instance is captured here, so presenter creation always goes through the module
    // given to the Builder. DoubleCheck ensures that happens at most once for this component.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(ServiceOrderReassignFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(serviceOrderReassignFormModuleParam, serviceOrderReassignFormModelProvider, schedulerProvider));
  }

  @Override
  public void inject(ServiceOrderReassignFormActivity activity) {
    injectServiceOrderReassignFormActivity(activity);
  }

  @CanIgnoreReturnValue
  private ServiceOrderReassignFormActivity injectServiceOrderReassignFormActivity(
      ServiceOrderReassignFormActivity instance) {
    // Only the presenter field is set on the activity. The presenter is built lazily on this first
    // get() and reused for any later inject on the same component.
    ServiceOrderReassignFormActivity_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private ServiceOrderReassignFormModule serviceOrderReassignFormModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder serviceOrderReassignFormModule(
        ServiceOrderReassignFormModule serviceOrderReassignFormModule) {
      this.serviceOrderReassignFormModule = Preconditions.checkNotNull(serviceOrderReassignFormModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Calling build with either dependency unset throws IllegalStateException identifying the
     * missing class. Null arguments are already refused by the setters above.
     */
    public ServiceOrderReassignFormComponent build() {
      Preconditions.checkBuilderRequirement(serviceOrderReassignFormModule, ServiceOrderReassignFormModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerServiceOrderReassignFormComponent(serviceOrderReassignFormModule, applicationComponent);
    }
  }

  private static class ApplicationRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Each call delegates to the application component. A null repository is turned into an
      // immediate NullPointerException with this message.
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
      // Guards the scheduler the same way. A null result stops here instead of surfacing later
      // inside the presenter.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
