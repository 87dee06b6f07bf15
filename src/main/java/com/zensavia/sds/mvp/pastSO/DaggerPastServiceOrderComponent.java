/*
 * Builds the object graph that gives PastServiceOrderActivity its presenter. The Builder collects
 * a PastServiceOrderModule and an ApplicationComponent, and build() checks that both are set
 * before calling the constructor. initialize() then chains the providers: the repository and the
 * scheduler come from the ApplicationComponent, the model is made from the repository, and the
 * module makes the presenter from the model and the scheduler. The presenter provider is wrapped
 * in DoubleCheck, so inject() hands the same presenter to every activity injected through one
 * component instance.
 */
package com.zensavia.sds.mvp.pastSO;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPastServiceOrderComponent implements PastServiceOrderComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<PastServiceOrderModel> pastServiceOrderModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * This is the only cached binding. After initialize(), it returns one presenter for the lifetime
   * of this component.
   */
  private Provider<IPastServiceOrderPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerPastServiceOrderComponent(PastServiceOrderModule pastServiceOrderModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(pastServiceOrderModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PastServiceOrderModule pastServiceOrderModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The adapter calls repository() on each get() rather than now, so the ApplicationComponent is
    // not asked for anything until the first presenter is built.
    this.repositoryProvider = new com_zensavia_sds_di_component_ApplicationComponent_repository(applicationComponentParam);
    // This factory is not cached, so each get() builds a new model. In practice that happens once,
    // because the presenter provider below keeps its first result.
    this.pastServiceOrderModelProvider = PastServiceOrderModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new com_zensavia_sds_di_component_ApplicationComponent_scheduler(applicationComponentParam);
    // DoubleCheck keeps the first value it gets, so the module's presenter method runs at most
    // once per component, even when inject is called for several activities.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(PastServiceOrderModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(pastServiceOrderModuleParam, pastServiceOrderModelProvider, schedulerProvider));
  }

  @Override
  public void inject(PastServiceOrderActivity pastServiceOrderActivity) {
    injectPastServiceOrderActivity(pastServiceOrderActivity);
  }

  @CanIgnoreReturnValue
  private PastServiceOrderActivity injectPastServiceOrderActivity(
      PastServiceOrderActivity instance) {
    // Calling get() here is the point where the presenter, its model and the repository and
    // scheduler lookups are actually carried out on the first injection.
    PastServiceOrderActivity_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private PastServiceOrderModule pastServiceOrderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder pastServiceOrderModule(PastServiceOrderModule pastServiceOrderModule) {
      // A null module is rejected here with NullPointerException, so build() only has to check
      // that each setter was called.
      this.pastServiceOrderModule = Preconditions.checkNotNull(pastServiceOrderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PastServiceOrderComponent build() {
      // If either setter was never called, build() throws IllegalStateException here and no
      // component is created.
      Preconditions.checkBuilderRequirement(pastServiceOrderModule, PastServiceOrderModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPastServiceOrderComponent(pastServiceOrderModule, applicationComponent);
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_repository implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // If the application component returns a null repository, the call fails here with
      // NullPointerException instead of failing later inside the model.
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
