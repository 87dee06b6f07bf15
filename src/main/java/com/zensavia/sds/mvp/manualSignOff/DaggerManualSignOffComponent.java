/*
 * Wires the manual sign-off screen's dependencies. A Builder collects a ManualSignOffModule and an
 * ApplicationComponent, build() checks that both were set, and initialize() links the providers in
 * order so each can take the earlier ones. The repository and scheduler come from the
 * ApplicationComponent through two small adapter providers. The model factory builds a
 * ManualSignOffModel from the repository, and the module's presenter factory combines that model
 * with the scheduler. The presenter provider is wrapped in DoubleCheck, so one presenter is kept
 * for this component's life, and inject() writes it into the activity's presenter field.
 */
package com.zensavia.sds.mvp.manualSignOff;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerManualSignOffComponent implements ManualSignOffComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<ManualSignOffModel> manualSignOffModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Memoized through DoubleCheck in initialize(), so every inject() call on this component hands
   * out the same presenter.
   */
  private Provider<IManualSignOffPresenter> presenterProvider;

  private DaggerManualSignOffComponent(
      ManualSignOffModule manualSignOffModuleParam,

      ApplicationComponent applicationComponentParam) {


    // Providers are only created here; nothing is resolved until inject() calls get(), so building
    // the component does not touch the repository or scheduler.
    initialize(manualSignOffModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ManualSignOffModule manualSignOffModuleParam,

      final ApplicationComponent applicationComponentParam) {

    // Must be assigned before the model factory below, which captures this field's value when it
    // is created; moving this line after it would pass null into ManualSignOffModel_Factory.
    this.repositoryProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_repository(applicationComponentParam);

    this.manualSignOffModelProvider = ManualSignOffModel_Factory.create(repositoryProvider);

    this.schedulerProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_scheduler(applicationComponentParam);

    // DoubleCheck caches the first presenter built, so the model and scheduler are fetched only
    // once per component, and a second inject() reuses that presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            ManualSignOffModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
                .create(
                    manualSignOffModuleParam, manualSignOffModelProvider, schedulerProvider));
  }

  @Override
  public void inject(ManualSignOffActivity manualSignOffActivityParam) {

    injectManualSignOffActivity(manualSignOffActivityParam);
  }

  @CanIgnoreReturnValue
  private ManualSignOffActivity injectManualSignOffActivity(
      ManualSignOffActivity manualSignOffActivity) {

    // The first get() builds the model, reads the scheduler and asks the module for a presenter;
    // later calls return the cached instance.
    ManualSignOffActivity_MembersInjector.injectPresenter(
        manualSignOffActivity, presenterProvider.get());

    return manualSignOffActivity;
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_repository
      implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Runs on every get(); a null from ApplicationComponent.repository() throws
      // NullPointerException with this message instead of flowing into the model.
      return Preconditions.checkNotNull(
          applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler
      implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_scheduler(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ManualSignOffModule manualSignOffModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Rejects null at once, so build() only reports a missing module when this setter was never
     * called.
     */
    public Builder manualSignOffModule(ManualSignOffModule manualSignOffModule) {
      this.manualSignOffModule = Preconditions.checkNotNull(manualSignOffModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ManualSignOffComponent build() {
      // Throws IllegalStateException naming the class if its setter was not called; both the
      // module and the application component are required.
      Preconditions.checkBuilderRequirement(manualSignOffModule, ManualSignOffModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerManualSignOffComponent(manualSignOffModule, applicationComponent);
    }
  }
}
