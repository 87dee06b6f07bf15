/*
 * Assembles the inbound list screen's objects and injects a presenter into an InboundActivity. The
 * repository and scheduler come from the supplied ApplicationComponent through providers that
 * query it on each request. InboundListModel_Factory turns the repository into a model, and the
 * module's presenter factory joins that model with the scheduler. DoubleCheck keeps one presenter
 * per component. Use builder(), set both the module and the application component, then call
 * build().
 */
package com.zensavia.sds.mvp.Inventory.Inbound;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInboundListComponent implements InboundListComponent {
  private Provider<IRepository> repositoryProvider;
  private Provider<InboundListModel> inboundListModelProvider;
  private Provider<SchedulerProvider> schedulerProvider;
  /**
   * Cached provider: the presenter is built on the first get() and the same instance is handed out
   * afterwards.
   */
  private Provider<IInboundListPresenter> presenterProvider;

  private DaggerInboundListComponent(InboundListModule inboundListModuleParam, ApplicationComponent applicationComponent) {
    initialize(inboundListModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(InboundListModule inboundListModuleParam, ApplicationComponent applicationComponent) {
    // Providers are created before the factories that consume them, because each factory stores
    // the reference it is given at creation and would otherwise keep null.
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponent);
    this.inboundListModelProvider = InboundListModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponent);
    // Wrapping in DoubleCheck means the module's presenter method runs at most once for this
    // component, even under concurrent access.
    this.presenterProvider = DoubleCheck.provider(InboundListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(inboundListModuleParam, inboundListModelProvider, schedulerProvider));
  }

  @Override
  public void inject(InboundActivity activity) {
    injectInboundActivity(activity);
  }

  @CanIgnoreReturnValue
  private InboundActivity injectInboundActivity(InboundActivity instance) {
    // The first call builds the presenter, which pulls a model and the scheduler. Every later
    // inject through this component receives that same presenter.
    InboundActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private InboundListModule inboundListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder inboundListModule(InboundListModule inboundListModule) {
      this.inboundListModule = Preconditions.checkNotNull(inboundListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public InboundListComponent build() {
      // Throws IllegalStateException when either dependency was never set. A null argument is
      // already refused by the setter with a NullPointerException.
      Preconditions.checkBuilderRequirement(inboundListModule, InboundListModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerInboundListComponent(inboundListModule, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Not cached: each request goes back to the application component, and a null answer fails
      // with this message.
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // Same pattern as the repository provider: each call forwards to the application component
      // and rejects null.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
