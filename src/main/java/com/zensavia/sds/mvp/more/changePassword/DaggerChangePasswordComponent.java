/*
 * Builds the change-password object graph from a ChangePasswordModule and an ApplicationComponent,
 * and injects it into ChangePasswordActivity. Builder requires both parts before build() succeeds.
 * initialize then chains the providers: the repository and scheduler come from the application
 * component, the model is made from the repository, and the module makes the presenter from the
 * model and the scheduler. The presenter provider is wrapped in DoubleCheck, so each activity
 * injected by one component gets the same presenter instance.
 */
package com.zensavia.sds.mvp.more.changePassword;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  /**
   * These fields are set only in initialize, which the constructor calls, and nothing shown
   * changes them afterwards.
   */
  private Provider<IRepository> repositoryProvider;

  private Provider<ChangePasswordModel> changePasswordModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<IChangePasswordPresenterPresenter> presenterProvider;

  private DaggerChangePasswordComponent(ChangePasswordModule changePasswordModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(changePasswordModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ChangePasswordModule changePasswordModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters here: each factory keeps the provider reference it is handed. The model
    // factory therefore needs repositoryProvider already set, and the presenter factory needs both
    // the model provider and the scheduler provider.
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponentParam);
    this.changePasswordModelProvider = ChangePasswordModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
    // DoubleCheck keeps the first presenter built and returns it on later calls, with thread-safe
    // initialization. Without it, every injection would build a new presenter and a new model.
    this.presenterProvider = DoubleCheck.provider(ChangePasswordModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(changePasswordModuleParam, changePasswordModelProvider, schedulerProvider));
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  @CanIgnoreReturnValue
  private ChangePasswordActivity injectChangePasswordActivity(
      ChangePasswordActivity instance) {
    // The first get() here sets off the scheduler, model and repository lookups. Later injections
    // reuse the cached presenter and skip those lookups.
    ChangePasswordActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      // A null module fails here at once with a NullPointerException, rather than later at
      // build().
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ChangePasswordComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class if either setter
      // was never called. Both parts are required, and neither has a default.
      Preconditions.checkBuilderRequirement(changePasswordModule, ChangePasswordModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerChangePasswordComponent(changePasswordModule, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // The lookup is lazy, so repository() on the application component runs only when a model is
      // built. A null from it throws a NullPointerException.
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // The scheduler lookup is lazy in the same way: it runs only when the presenter factory asks
      // for a scheduler.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
