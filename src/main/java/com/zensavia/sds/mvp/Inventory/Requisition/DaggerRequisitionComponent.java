/*
 * Wires the requisition screen. initialize chains the application component's repository and
 * scheduler through a RequisitionModel factory into the module's presenter method, and inject
 * hands the resulting presenter to an activity. Builder collects the two required inputs, and
 * build refuses to construct the component until both are set. The presenter provider is wrapped
 * in DoubleCheck, so every activity injected by one component instance receives the same
 * presenter.
 */
package com.zensavia.sds.mvp.Inventory.Requisition;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRequisitionComponent implements RequisitionComponent {
  /**
   * After initialize this holds the DoubleCheck wrapper. The module's presenter method therefore
   * runs once per component, and later get calls return that first presenter.
   */
  private Provider<IRequisitionPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private Provider<RequisitionModel> requisitionModelProvider;

  private Provider<IRepository> repositoryProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private DaggerRequisitionComponent(RequisitionModule requisitionModuleParam,
      ApplicationComponent applicationComponentParam) {

    // The constructor is private, so the only way in is Builder.build, which has already checked
    // that both arguments are set.
    initialize(requisitionModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final RequisitionModule requisitionModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters here because each create call stores the provider reference it is given at
    // that moment. If the repository and scheduler providers were assigned after the model and
    // presenter factories, those factories would hold null.
    this.repositoryProvider = new com_zensavia_sds_di_component_ApplicationComponent_repository(applicationComponentParam);
    this.requisitionModelProvider = RequisitionModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new com_zensavia_sds_di_component_ApplicationComponent_scheduler(applicationComponentParam);
    // Nothing is built yet. The module method first runs on the first get, which happens when an
    // activity is injected.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(RequisitionModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(requisitionModuleParam, requisitionModelProvider, schedulerProvider));
  }

  @Override
  public void inject(RequisitionActivity requisitionActivity) {
    injectRequisitionActivity(requisitionActivity);
  }

  @CanIgnoreReturnValue
  private RequisitionActivity injectRequisitionActivity(RequisitionActivity instance) {
    // Assigns the field through the static helper with the single presenter this component caches.
    RequisitionActivity_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private RequisitionModule requisitionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder requisitionModule(RequisitionModule requisitionModule) {
      // A null argument fails here with a NullPointerException instead of surfacing later at
      // build.
      this.requisitionModule = Preconditions.checkNotNull(requisitionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public RequisitionComponent build() {
      // If a setter was never called, this throws an IllegalStateException that names the missing
      // class.
      Preconditions.checkBuilderRequirement(requisitionModule, RequisitionModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRequisitionComponent(requisitionModule, applicationComponent);
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_repository implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Each call asks the application component again, because this wrapper caches nothing. A
      // null answer throws a NullPointerException with this message.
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
      // Like the repository wrapper, this delegates on every call and turns a null scheduler into
      // a NullPointerException.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
