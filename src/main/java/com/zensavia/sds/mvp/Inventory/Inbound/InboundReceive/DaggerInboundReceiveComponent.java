/*
 * Builds the Dagger object graph for the inbound-receive screen and injects a presenter into
 * InboundReceiveActivity. The Builder requires both an InboundReceiveModule and an
 * ApplicationComponent. initialize then chains providers: the repository and scheduler come from
 * the ApplicationComponent, the repository feeds InboundReceiveModel_Factory, and the model and
 * scheduler feed the module's presenter method. Inject hands the presenter to the activity through
 * InboundReceiveActivity_MembersInjector.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInboundReceiveComponent implements InboundReceiveComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<InboundReceiveModel> inboundReceiveModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later call on this
   * component returns that same instance.
   */
  private Provider <IInboundReceivePresenter> providePresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected missing
   * arguments.
   */
  private DaggerInboundReceiveComponent(InboundReceiveModule inboundReceiveModule,
      ApplicationComponent applicationComponent) {
    initialize(inboundReceiveModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final InboundReceiveModule inboundReceiveModule,
      final ApplicationComponent applicationComponent) {
    this.repositoryProvider =
        new Com_zensavia_sds_di_component_ApplicationComponent_repository(
            applicationComponent);

    // Must follow the assignment of repositoryProvider, because create captures the field's
    // current value; swapping these lines would hand the factory null, and the same holds for
    // schedulerProvider below.
    this.inboundReceiveModelProvider = InboundReceiveModel_Factory.create(repositoryProvider);

    this.schedulerProvider = new Com_zensavia_sds_di_component_ApplicationComponent_scheduler(applicationComponent);

    // Because of DoubleCheck, the model and scheduler are resolved only once per component, on the
    // first injection.
    this.providePresenterProvider =
            DoubleCheck.provider(
                    InboundReceiveModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                            inboundReceiveModule, inboundReceiveModelProvider,schedulerProvider));
  }

  @Override
  public void Inject(InboundReceiveActivity activity) {
   injectInboundReceiveActivity(activity);
  }

  @CanIgnoreReturnValue
  private InboundReceiveActivity injectInboundReceiveActivity(InboundReceiveActivity instance) {
    // Repeated Inject calls, for any activity, all receive the one cached presenter.
    InboundReceiveActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private InboundReceiveModule inboundReceiveModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder inboundReceiveModule(InboundReceiveModule inboundReceiveModule) {
      // A null module fails here with NullPointerException rather than later in build().
      this.inboundReceiveModule = Preconditions.checkNotNull(inboundReceiveModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public InboundReceiveComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called.
      Preconditions.checkBuilderRequirement(inboundReceiveModule, InboundReceiveModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerInboundReceiveComponent(inboundReceiveModule, applicationComponent);
    }
  }

  private static class Com_zensavia_sds_di_component_ApplicationComponent_repository
          implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    Com_zensavia_sds_di_component_ApplicationComponent_repository(
            ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Turns a null repository from ApplicationComponent into an immediate NullPointerException
      // with this message; nothing is cached, so each get() asks the component again.
      return Preconditions.checkNotNull(
              applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Com_zensavia_sds_di_component_ApplicationComponent_scheduler
          implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    Com_zensavia_sds_di_component_ApplicationComponent_scheduler(
            ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // Applies the same null check to the scheduler, which is also fetched on every call.
      return Preconditions.checkNotNull(
              applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
