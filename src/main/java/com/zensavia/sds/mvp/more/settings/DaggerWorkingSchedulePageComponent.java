/*
 * Wires the working schedule page and injects its presenter into a WorkingSchedulePageFragment.
 * The module and fragment types come from two different packages. A Builder takes a
 * WorkingSchedulePageModule and an ApplicationComponent. initialize chains providers in this
 * order: application repository, then a WorkingSchedulePageModel factory, then the application
 * scheduler, then the module's presenter method wrapped in DoubleCheck. Each inject call pulls the
 * presenter from that cached provider. One component instance therefore hands the same presenter
 * to every fragment it injects, and builds a single page model the first time.
 */
package com.zensavia.sds.mvp.more.settings;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.mvp.workingSchedule.IWorkingSchedulePagePresenter;
import com.zensavia.sds.mvp.workingSchedule.WorkingSchedulePageFragment;
import com.zensavia.sds.mvp.workingSchedule.WorkingSchedulePageFragment_MembersInjector;
import com.zensavia.sds.mvp.workingSchedule.WorkingSchedulePageModel;
import com.zensavia.sds.mvp.workingSchedule.WorkingSchedulePageModel_Factory;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWorkingSchedulePageComponent implements WorkingSchedulePageComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<WorkingSchedulePageModel> workingSchedulePageModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds the memoized presenter. A new component instance is needed to get a different presenter.
   */
  private Provider<IWorkingSchedulePagePresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerWorkingSchedulePageComponent(
      WorkingSchedulePageModule workingSchedulePageModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(workingSchedulePageModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WorkingSchedulePageModule workingSchedulePageModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The assignments must keep this order, because later factories capture the provider fields as
    // they stand at that moment. A field that has not been set yet would be captured as null.
    this.repositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);
    // The repository is resolved only when the model factory's get runs, not here. So a null from
    // the application component surfaces at the first injection rather than at build time.
    this.workingSchedulePageModelProvider = WorkingSchedulePageModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationSchedulerProvider(applicationComponentParam);
    // The presenter factory receives the concrete WorkingSchedulePageModel provider. DoubleCheck
    // makes sure the module's presenter method runs at most once for this component.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(WorkingSchedulePageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(workingSchedulePageModuleParam, workingSchedulePageModelProvider, schedulerProvider));
  }

  @Override
  public void inject(WorkingSchedulePageFragment fragment) {
    injectWorkingSchedulePageFragment(fragment);
  }

  @CanIgnoreReturnValue
  private WorkingSchedulePageFragment injectWorkingSchedulePageFragment(
      WorkingSchedulePageFragment instance) {
    // Sets the fragment's presenter field directly with the cached instance. The first call here
    // is what actually constructs the model and the presenter.
    WorkingSchedulePageFragment_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private WorkingSchedulePageModule workingSchedulePageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder workingSchedulePageModule(WorkingSchedulePageModule workingSchedulePageModule) {
      this.workingSchedulePageModule = Preconditions.checkNotNull(workingSchedulePageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks that both setters were called and throws IllegalStateException for whichever is
     * missing. Null values were already rejected by the setters with NullPointerException.
     */
    public WorkingSchedulePageComponent build() {
      Preconditions.checkBuilderRequirement(workingSchedulePageModule, WorkingSchedulePageModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerWorkingSchedulePageComponent(workingSchedulePageModule, applicationComponent);
    }
  }

  private static class ApplicationRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Delegates to the application component on each call without caching. A null repository
      // causes a NullPointerException with this message.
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
      // Reads the scheduler from the application component each time and rejects null the same
      // way.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
