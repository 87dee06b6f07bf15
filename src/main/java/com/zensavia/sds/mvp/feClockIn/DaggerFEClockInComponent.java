/*
 * Builds the object graph for the clock-in screen and puts a presenter into a FEClockInActivity.
 * The Builder takes a FEClockInModule and an ApplicationComponent. initialize then wires providers
 * in a chain: the repository and scheduler come from the application component, the model factory
 * wraps the repository provider, and the module's presenter factory takes the model and scheduler
 * providers. inject hands the activity the presenter, which is cached so that each component
 * instance has only one.
 */
package com.zensavia.sds.mvp.feClockIn;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFEClockInComponent implements FEClockInComponent {
  /**
   * Reads the repository from the application component on every get, so this component never
   * keeps its own reference to it.
   */
  private Provider<IRepository> repositoryProvider;

  /**
   * Unscoped, so each get builds a new FEClockInModel. In practice it is read only when the cached
   * presenter is first built.
   */
  private Provider<FEClockInModel> fEClockInModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get creates the presenter and every later get on this
   * component returns that same object.
   */
  private Provider<IFEClockInPresenter> presenterProvider;

  private DaggerFEClockInComponent(FEClockInModule fEClockInModuleParam, ApplicationComponent applicationComponent) {

    initialize(fEClockInModuleParam, applicationComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory's create stores the provider reference it is given at that moment. That is why
   * every provider must be assigned before the factory that takes it, or the factory would hold
   * null.
   */
  private void initialize(final FEClockInModule fEClockInModuleParam, final ApplicationComponent applicationComponent) {
    this.repositoryProvider = new ApplicationComponentRepository(applicationComponent);
    this.fEClockInModelProvider = FEClockInModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentScheduler(applicationComponent);
    // Calling inject twice with two activities gives both the same presenter instance, because
    // DoubleCheck memoizes it.
    this.presenterProvider =
        DoubleCheck.provider(
            FEClockInModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                fEClockInModuleParam, fEClockInModelProvider, schedulerProvider));
  }

  @Override
  public void inject(FEClockInActivity fEClockInActivity) {
    injectFEClockInActivity(fEClockInActivity);
  }

  @CanIgnoreReturnValue
  private FEClockInActivity injectFEClockInActivity(FEClockInActivity instance) {
    // Sets the field directly, with no reflection. The first inject on this component is the call
    // that builds the presenter, the model and the repository lookup.
    FEClockInActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FEClockInModule fEClockInModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder fEClockInModule(FEClockInModule fEClockInModuleParam) {
      // A null argument fails here with a NullPointerException, so an unset field can only mean
      // the setter was never called.
      this.fEClockInModule = Preconditions.checkNotNull(fEClockInModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    public FEClockInComponent build() {
      // Throws IllegalStateException if either setter was skipped, before any provider is wired.
      Preconditions.checkBuilderRequirement(fEClockInModule, FEClockInModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFEClockInComponent(fEClockInModule, applicationComponent);
    }
  }

  private static class ApplicationComponentRepository implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Throws NullPointerException with this message if the application component returns null.
      // This happens when the presenter is first built, not when the component is created.
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentScheduler implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentScheduler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // Same null check as the repository adapter, here for the scheduler that the presenter
      // receives.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
