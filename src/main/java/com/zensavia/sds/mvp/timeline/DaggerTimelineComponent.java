/*
 * Wires the timeline fragment's presenter from a timeline module and an application-level
 * component. The Builder collects both inputs, and build hands them to the constructor, which runs
 * initialize once to chain providers. Repository and scheduler come from the application
 * component, the repository feeds the timeline model factory, and the model plus the scheduler
 * feed the module's presenter method. inject then writes the resulting presenter into a fragment
 * through the fragment's members injector.
 */
package com.zensavia.sds.mvp.timeline;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTimelineComponent implements TimelineComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<TimelineModel> timelineModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Wrapped in DoubleCheck, so the module's presenter method runs at most once per component, and
   * every fragment this component injects receives that same presenter.
   */
  private Provider<ITimelinePresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerTimelineComponent(
      TimelineModule timelineModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(timelineModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final TimelineModule timelineModuleParam, ApplicationComponent applicationComponentParam) {
    this.repositoryProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_repository(applicationComponentParam);
    // This provider does not cache, so each get builds a new model. Only the memoized presenter
    // provider asks it for one, so a single model is built per component.
    this.timelineModelProvider = TimelineModel_Factory.create(repositoryProvider);
    this.schedulerProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_scheduler(applicationComponentParam);
    // The model and scheduler providers must already be assigned above when this factory captures
    // them; with the order reversed it would capture nulls.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider =
        DoubleCheck.provider(
            TimelineModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
                .create(timelineModuleParam, timelineModelProvider, schedulerProvider));
  }

  @Override
  public void inject(TimelineFragment timelineFragment) {
    injectTimelineFragment(timelineFragment);
  }

  @CanIgnoreReturnValue
  private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
    // Injecting the first fragment triggers the whole chain: the repository fetch, then model
    // construction, then the module's presenter method.
    TimelineFragment_MembersInjector.injectPresenter(
        instance,
        providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private TimelineModule timelineModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder timelineModule(TimelineModule timelineModule) {
      this.timelineModule = Preconditions.checkNotNull(timelineModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public TimelineComponent build() {
      // If either requirement is missing, build throws IllegalStateException naming that class.
      // The setters have already rejected null with NullPointerException.
      Preconditions.checkBuilderRequirement(timelineModule, TimelineModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerTimelineComponent(timelineModule, applicationComponent);
    }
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
      // Delegates to the application component on every get. A null repository fails here with
      // NullPointerException rather than later inside the model.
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
}
