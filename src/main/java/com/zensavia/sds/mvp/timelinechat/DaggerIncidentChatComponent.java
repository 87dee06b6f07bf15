/*
 * Builds the object graph that gives an incident chat screen its presenter, using Dagger provider
 * objects. The Builder collects an IncidentChatModule and an ApplicationComponent, and build
 * passes both to initialize. initialize chains the providers: the repository and scheduler come
 * from the application component, models are made from the repository, and the presenter is made
 * from the module, a model and the scheduler. Each call to inject then writes that presenter into
 * the activity's field.
 */
package com.zensavia.sds.mvp.timelinechat;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIncidentChatComponent implements IncidentChatComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<IncidentChatModel> incidentChatModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Wrapped in DoubleCheck, so the presenter is created lazily on the first get and the same
   * instance is returned for the life of this component.
   */
  private Provider<IIncidentChatPresenter> presenterProvider;

  private DaggerIncidentChatComponent(IncidentChatModule incidentChatModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(incidentChatModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Providers must be assigned in this order because each factory captures the provider fields set
   * before it; moving the presenter line up would hand it null providers.
   */
  private void initialize(final IncidentChatModule incidentChatModuleParam, final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);

    // Gives a fresh IncidentChatModel on each get; only the presenter is cached, so one model is
    // built for each presenter.
    this.incidentChatModelProvider = IncidentChatModel_Factory.create(repositoryProvider);

    this.schedulerProvider = new ApplicationSchedulerProvider(applicationComponentParam);

    this.presenterProvider = DoubleCheck.provider(IncidentChatModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(incidentChatModuleParam, incidentChatModelProvider, schedulerProvider));

  }

  @Override
  public void inject(IncidentChatActivity incidentChatActivity) {
    injectIncidentChatActivity(incidentChatActivity);
  }

  @CanIgnoreReturnValue
  private IncidentChatActivity injectIncidentChatActivity(IncidentChatActivity instance) {
    // Injecting two activities through the same component gives both the same presenter instance.
    IncidentChatActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private IncidentChatModule incidentChatModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder incidentChatModule(IncidentChatModule incidentChatModule) {
      this.incidentChatModule = Preconditions.checkNotNull(incidentChatModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called; the setters themselves throw
     * NullPointerException on a null argument, so a built component always holds both.
     */
    public IncidentChatComponent build() {
      Preconditions.checkBuilderRequirement(incidentChatModule, IncidentChatModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerIncidentChatComponent(incidentChatModule, applicationComponent);
    }
  }

  /**
   * Reads the repository from the application component on each get without caching, and turns a
   * null result into a NullPointerException with a message.
   */
  private static class ApplicationRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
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
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
