/*
 * Wires CiRequestPage5Activity: the Builder collects a CiRequestPage5Module and an
 * ApplicationComponent, initialize chains the application's repository and scheduler through the
 * model factory into a presenter provider, and inject writes that presenter into the activity. The
 * presenter provider is wrapped in DoubleCheck, so every activity injected by one component
 * instance receives the same presenter, while each built component has its own.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCiRequestPage5Component implements CiRequestPage5Component {
  /**
   * These fields are assigned once in initialize and read only during injection; they cannot be
   * final because they are assigned outside the constructor body.
   */
  private Provider<IRepository> repositoryProvider;

  private Provider<CiRequestPage5Model> ciRequestPage5ModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<ICiRequestPage5Presenter> providePresenterProvider;

  private DaggerCiRequestPage5Component(CiRequestPage5Module ciRequestPage5ModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(ciRequestPage5ModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CiRequestPage5Module ciRequestPage5ModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Each provider must exist before the one that wraps it: repository before model factory, then
    // model and scheduler before the presenter.
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponentParam);
    this.ciRequestPage5ModelProvider = CiRequestPage5Model_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
    // DoubleCheck keeps the first presenter; without it each inject would call the module's
    // providePresenter again and build a new model.
    this.providePresenterProvider = DoubleCheck.provider(CiRequestPage5Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(ciRequestPage5ModuleParam, ciRequestPage5ModelProvider, schedulerProvider));
  }

  @Override
  public void inject(CiRequestPage5Activity activity) {
    injectCiRequestPage5Activity(activity);
  }

  @CanIgnoreReturnValue
  private CiRequestPage5Activity injectCiRequestPage5Activity(CiRequestPage5Activity instance) {
    // The first inject on this component triggers the repository, model and scheduler lookups;
    // later calls return the cached presenter.
    CiRequestPage5Activity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CiRequestPage5Module ciRequestPage5Module;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder ciRequestPage5Module(CiRequestPage5Module ciRequestPage5Module) {
      this.ciRequestPage5Module = Preconditions.checkNotNull(ciRequestPage5Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both setters must be called before build; a missing one throws IllegalStateException naming
     * the absent class, while passing null to a setter throws NullPointerException at once.
     */
    public CiRequestPage5Component build() {
      Preconditions.checkBuilderRequirement(ciRequestPage5Module, CiRequestPage5Module.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCiRequestPage5Component(ciRequestPage5Module, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // The application component is queried on every get, not once at setup; a null repository
      // fails with this message.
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
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
