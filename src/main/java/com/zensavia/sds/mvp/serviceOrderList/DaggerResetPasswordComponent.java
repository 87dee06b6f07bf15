/*
 * Supplies ResetPasswordActivity with its presenter. The Builder collects a ResetPasswordModule
 * and an ApplicationComponent, and initialize chains providers from the application's repository
 * and scheduler, through ResetPasswordModel, into the module's presenter method. inject then hands
 * that presenter to the activity. The presenter provider is wrapped in DoubleCheck, so one
 * component instance creates the presenter at most once, and every inject on that component
 * receives the same object. The repository and scheduler are not read at build time; they are read
 * only when the presenter is first requested.
 */
package com.zensavia.sds.mvp.serviceOrderList;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordActivity;
import com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordActivity_MembersInjector;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<ResetPasswordModel> resetPasswordModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<IResetPasswordPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerResetPasswordComponent(ResetPasswordModule resetPasswordModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(resetPasswordModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: repository before model, then model and scheduler
   * before presenter. Each factory receives a provider that already exists, since a field read
   * before its assignment would still be null.
   */
  private void initialize(final ResetPasswordModule resetPasswordModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);
    this.resetPasswordModelProvider = ResetPasswordModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationSchedulerProvider(applicationComponentParam);
    // DoubleCheck keeps the first presenter it gets. ResetPasswordModel_Factory would build a new
    // model on each call, but behind this wrapper it is asked only once per component.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(ResetPasswordModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(resetPasswordModuleParam, resetPasswordModelProvider, schedulerProvider));
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    injectResetPasswordActivity(activity);
  }

  @CanIgnoreReturnValue
  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    // The first inject on a component builds the presenter. A second activity injected through the
    // same component instance gets that identical presenter, not a fresh one.
    ResetPasswordActivity_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private ResetPasswordModule resetPasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder resetPasswordModule(ResetPasswordModule resetPasswordModule) {
      this.resetPasswordModule = Preconditions.checkNotNull(resetPasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both setters must have run before build. A missing value makes build throw
     * IllegalStateException naming the class, and the setters themselves already reject null with
     * NullPointerException.
     */
    public ResetPasswordComponent build() {
      Preconditions.checkBuilderRequirement(resetPasswordModule, ResetPasswordModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerResetPasswordComponent(resetPasswordModule, applicationComponent);
    }
  }

  private static class ApplicationRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Asks the application component again on every call. A null repository fails here with
      // NullPointerException carrying this message, so null never reaches the model.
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
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
