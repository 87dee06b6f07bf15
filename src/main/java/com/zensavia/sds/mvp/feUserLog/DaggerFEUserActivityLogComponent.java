/*
 * Builds the object graph for the user activity log screen and puts a presenter into a
 * FEUserActivityLogActivity. The Builder requires a FEUserActivityLogModule and an
 * ApplicationComponent. initialize chains the providers: repository and scheduler adapters read
 * from the application component, the model factory wraps the repository provider, and the
 * module's presenter factory combines model and scheduler. The presenter provider is memoized, so
 * each component instance yields a single presenter for every activity it injects.
 */
package com.zensavia.sds.mvp.feUserLog;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFEUserActivityLogComponent implements FEUserActivityLogComponent {
  /**
   * Looks up the repository from the application component on each get, not once when this
   * component is built.
   */
  private Provider<IRepository> repositoryProvider;

  /**
   * Unscoped. A new FEUserActivityLogModel is built per get, which in practice happens only when
   * the cached presenter is first created.
   */
  private Provider<FEUserActivityLogModel> fEUserActivityLogModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * DoubleCheck caches the first presenter it builds, so every later get and inject call on this
   * component reuses it.
   */
  private Provider<IFEUserActivityLogPresenter> presenterProvider;

  private DaggerFEUserActivityLogComponent(FEUserActivityLogModule fEUserActivityLogModuleParam, ApplicationComponent applicationComponent) {

    initialize(fEUserActivityLogModuleParam, applicationComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the provider references as they are at that
   * moment: repository before model, and model and scheduler before presenter. Reordering would
   * hand a factory a null provider.
   */
  private void initialize(final FEUserActivityLogModule fEUserActivityLogModuleParam,
      final ApplicationComponent applicationComponent) {
    this.repositoryProvider = new ApplicationComponentRepository(applicationComponent);
    this.fEUserActivityLogModelProvider = FEUserActivityLogModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentScheduler(applicationComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            FEUserActivityLogModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                fEUserActivityLogModuleParam, fEUserActivityLogModelProvider, schedulerProvider));
  }

  @Override
  public void inject(FEUserActivityLogActivity fEUserActivityLogActivity) {
    // Injecting two activities through one component gives both the same presenter object.
    injectFEUserActivityLogActivity(fEUserActivityLogActivity);
  }

  @CanIgnoreReturnValue
  private FEUserActivityLogActivity injectFEUserActivityLogActivity(
      FEUserActivityLogActivity instance) {
    // The first call here is the one that actually triggers the presenter, model and repository
    // lookups. A null from the application component surfaces at this point as a
    // NullPointerException.
    FEUserActivityLogActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FEUserActivityLogModule fEUserActivityLogModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder fEUserActivityLogModule(FEUserActivityLogModule fEUserActivityLogModuleParam) {
      // A null module fails immediately with NullPointerException, not later in build.
      this.fEUserActivityLogModule = Preconditions.checkNotNull(fEUserActivityLogModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * Calling build without both setters throws IllegalStateException naming the missing type. A
     * builder can be reused, and each build makes an independent component with its own cached
     * presenter.
     */
    public FEUserActivityLogComponent build() {
      Preconditions.checkBuilderRequirement(fEUserActivityLogModule, FEUserActivityLogModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFEUserActivityLogComponent(fEUserActivityLogModule, applicationComponent);
    }
  }

  private static class ApplicationComponentRepository implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Throws NullPointerException with this message if the application component returns a null
      // repository.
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
      // The scheduler is checked for null in the same way, on each get.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
