/*
 * Builds the object graph for the reset-password form screen from a ResetPasswordFormModule and an
 * ApplicationComponent. The builder checks that both are present, and initialize wires the
 * providers once, at construction: the repository and scheduler come from the application
 * component, the model wraps the repository, and the presenter combines module, model and
 * scheduler. inject then hands the cached presenter to a ResetPasswordFormActivity.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResetPasswordFormComponent implements ResetPasswordFormComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<ResetPasswordFormModel> resetPasswordFormModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<IResetPasswordFormPresenter> providePresenterProvider;

  private DaggerResetPasswordFormComponent(
      ResetPasswordFormModule resetPasswordFormModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(resetPasswordFormModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ResetPasswordFormModule resetPasswordFormModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Providers are built in dependency order because each create call captures the field's
    // current value. Creating the model factory before repositoryProvider is assigned would give
    // it null, and its first get would fail.
    this.repositoryProvider =
        new ApplicationComponentRepositoryProvider (applicationComponentParam) ;
    this.resetPasswordFormModelProvider =
        ResetPasswordFormModel_Factory.create(repositoryProvider) ;
    this.schedulerProvider =
        new ApplicationComponentSchedulerProvider (applicationComponentParam) ;
    // DoubleCheck keeps the first presenter it creates, so every activity injected through this
    // component gets the same instance. The model and scheduler are requested only when that first
    // presenter is built.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ResetPasswordFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                resetPasswordFormModuleParam, resetPasswordFormModelProvider, schedulerProvider)) ;
  }

  @Override
  public void inject(ResetPasswordFormActivity resetPasswordFormActivity) {
    injectResetPasswordFormActivity(resetPasswordFormActivity) ;
  }

  @CanIgnoreReturnValue
  private ResetPasswordFormActivity injectResetPasswordFormActivity(
      ResetPasswordFormActivity instance) {
    ResetPasswordFormActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ResetPasswordFormModule resetPasswordFormModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder resetPasswordFormModule(ResetPasswordFormModule resetPasswordFormModule) {
      // Rejects null immediately, so a missing module shows up at the call site instead of inside
      // build.
      this.resetPasswordFormModule = Preconditions.checkNotNull(resetPasswordFormModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called; the setters have already
     * turned a null argument into a NullPointerException.
     */
    public ResetPasswordFormComponent build() {
      Preconditions.checkBuilderRequirement(resetPasswordFormModule, ResetPasswordFormModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerResetPasswordFormComponent(resetPasswordFormModule, applicationComponent);
    }
  }

  /**
   * Defers to the application component on each get instead of caching. A null repository becomes
   * a NullPointerException carrying the message below.
   */
  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The scheduler works the same way: it is looked up on every get, and null is rejected with the
   * same message.
   */
  private static class ApplicationComponentSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
