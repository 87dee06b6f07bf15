/*
 * Wires the dashboard V2 screen. The Builder collects a DashboardNewModule and an
 * ApplicationComponent. initialize chains providers from the repository to the model to the
 * presenter, and inject hands the presenter to a DashboardNewActivity. The repository and
 * scheduler come from the application component through two small adapter providers. The presenter
 * is wrapped in DoubleCheck, so one component instance yields a single shared presenter. Call
 * build only after both builder setters have been called, then call inject.
 */
package com.zensavia.sds.mvp.dashboardV2;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDashboardNewComponent implements DashboardNewComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<DashboardNewModel> dashboardNewModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds the cached presenter provider. Its first get builds the model and the presenter; every
   * later get returns that same presenter.
   */
  private Provider<IDashboardNewPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerDashboardNewComponent(DashboardNewModule dashboardNewModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(dashboardNewModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call stores the provider it is given at that moment, so
   * repositoryProvider and schedulerProvider must be assigned before the factories that use them.
   * Otherwise those factories would hold null and fail on their first get.
   */
  private void initialize(final DashboardNewModule dashboardNewModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new com_zensavia_sds_di_component_ApplicationComponent_repository(applicationComponentParam);
    this.dashboardNewModelProvider = DashboardNewModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new com_zensavia_sds_di_component_ApplicationComponent_scheduler(applicationComponentParam);
    // The model provider is not cached itself, but because the presenter is built only once, only
    // one model is made per component.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(DashboardNewModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(dashboardNewModuleParam, dashboardNewModelProvider, schedulerProvider));
  }

  @Override
  public void inject(DashboardNewActivity dashboardNewActivity) {
    injectDashboardNewActivity(dashboardNewActivity);
  }

  @CanIgnoreReturnValue
  private DashboardNewActivity injectDashboardNewActivity(
      DashboardNewActivity instance) {
    // Every activity injected by this component receives the same presenter instance.
    DashboardNewActivity_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private DashboardNewModule dashboardNewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder dashboardNewModule(DashboardNewModule dashboardNewModule) {
      this.dashboardNewModule = Preconditions.checkNotNull(dashboardNewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DashboardNewComponent build() {
      // Each check throws if its setter was never called, so a missing dependency fails here
      // rather than later, at injection time.
      Preconditions.checkBuilderRequirement(dashboardNewModule, DashboardNewModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDashboardNewComponent(dashboardNewModule, applicationComponent);
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_repository implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // A null repository from the application component becomes an exception with this message
      // instead of being passed into the model.
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_scheduler(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
