/*
 * Assembles the login screen's objects and injects a presenter into a LoginActivity. The
 * repository and scheduler come from the supplied ApplicationComponent, through two small
 * providers that ask it again on every request. LoginModel_Factory builds the model from the
 * repository, and the module's presenter factory combines that model with the scheduler. The
 * presenter provider is wrapped in DoubleCheck, so each component instance creates one presenter
 * and reuses it on every inject call. Obtain an instance through builder(), setting both the
 * module and the application component before calling build().
 */
package com.zensavia.sds.engineer.mvp.login;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.mvp.login.ILoginPresenter;
import com.zensavia.sds.mvp.login.LoginActivity;
import com.zensavia.sds.mvp.login.LoginActivity_MembersInjector;
import com.zensavia.sds.mvp.login.LoginModel;
import com.zensavia.sds.mvp.login.LoginModel_Factory;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginModel> loginModelProvider;
  private Provider<IRepository> repositoryProvider;
  private Provider<SchedulerProvider> schedulerProvider;
  /**
   * Memoised provider: the first get() builds the presenter, and every later get() on this
   * component returns that same instance.
   */
  private Provider<ILoginPresenter> presenterProvider;

  private DaggerLoginComponent(LoginModule loginModuleParam, ApplicationComponent applicationComponent) {
    initialize(loginModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(LoginModule loginModuleParam, ApplicationComponent applicationComponent) {
    // The order of these assignments matters. Each factory captures the provider references it
    // receives when it is created, so a provider must be assigned before the factory that consumes
    // it is created; otherwise that factory would hold null.
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponent);
    this.loginModelProvider = LoginModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponent);
    // DoubleCheck caches the first result with thread-safe double-checked locking, so the module's
    // presenter method runs at most once per component.
    this.presenterProvider = DoubleCheck.provider(LoginModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(loginModuleParam, loginModelProvider, schedulerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The first injection triggers presenter creation, which pulls a model and the scheduler.
    // Later injections, even into a different activity, receive the same cached presenter.
    LoginActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public LoginComponent build() {
      // Throws IllegalStateException if either setter was never called. The setters themselves
      // reject null arguments with a NullPointerException.
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLoginComponent(loginModule, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Asks the application component on every call rather than caching, and turns a null
      // repository into a NullPointerException with this message.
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
      // Same pattern as the repository provider: no caching, and a null scheduler is rejected
      // here.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
