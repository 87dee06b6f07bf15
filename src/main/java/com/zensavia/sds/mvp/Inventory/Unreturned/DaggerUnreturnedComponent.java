/*
 * Wires together the objects behind the unreturned-inventory screen. Builder collects an
 * UnreturnedModule and an ApplicationComponent. initialize then chains providers: the application
 * component's repository feeds a new UnreturnedModel, and that model plus the application's
 * scheduler feed the module's presenter method. The presenter provider is wrapped in DoubleCheck,
 * so the presenter is created lazily on the first inject and reused afterwards by this component.
 * inject copies that presenter into the activity's field, and build throws if either builder part
 * was never set.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUnreturnedComponent implements UnreturnedComponent {
  /**
   * Holds the memoized presenter provider, so every activity injected through the same component
   * instance receives the same presenter.
   */
  private Provider<IUnreturnedPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private Provider<IRepository> repositoryProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<UnreturnedModel> unreturnedModelProvider;

  private DaggerUnreturnedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider is built from the ones assigned above it. The
   * repository provider must exist before the model factory, and the model and scheduler providers
   * must exist before the presenter factory. Nothing is fetched here; the application component's
   * methods run only when get is called.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new com_zensavia_sds_di_component_ApplicationComponent_repository(builder.applicationComponent);
    this.unreturnedModelProvider = UnreturnedModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new com_zensavia_sds_di_component_ApplicationComponent_scheduler(builder.applicationComponent);
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(UnreturnedModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(builder.unreturnedModule, unreturnedModelProvider, schedulerProvider));
  }

  @Override
  public void inject(UnreturnedActivity activityUnreturned) {
    injectUnreturnedActivity(activityUnreturned);
  }

  @CanIgnoreReturnValue
  private UnreturnedActivity injectUnreturnedActivity(UnreturnedActivity instance) {
    // The first get here runs the whole chain: repository, a new UnreturnedModel, scheduler, then
    // the module's presenter method. Later calls return the cached presenter.
    UnreturnedActivity_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private UnreturnedModule unreturnedModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either setter was never called.
     */
    public UnreturnedComponent build() {
      Preconditions.checkBuilderRequirement(unreturnedModule, UnreturnedModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerUnreturnedComponent(this);
    }

    public Builder unreturnedModule(UnreturnedModule unreturnedModule) {
      // A null argument fails here at once with a NullPointerException, not later at build time.
      this.unreturnedModule = Preconditions.checkNotNull(unreturnedModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_repository implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Asks the application component on every get with no caching, and turns a null result into
      // a NullPointerException with this message.
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_scheduler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
