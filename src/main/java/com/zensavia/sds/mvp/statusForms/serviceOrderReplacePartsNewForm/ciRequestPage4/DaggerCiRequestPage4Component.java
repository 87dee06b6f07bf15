/*
 * Wires the CiRequestPage4 screen: a Builder collects the module and the ApplicationComponent, the
 * private constructor runs initialize to chain providers, and inject writes the resulting
 * presenter into an activity. The repository and scheduler come from the ApplicationComponent
 * through two small adapter providers; the repository feeds the model factory, and the model and
 * scheduler both reach the module's presenter factory. The presenter provider is wrapped in
 * DoubleCheck, so one component instance hands the same presenter to every activity it injects.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCiRequestPage4Component implements CiRequestPage4Component {
  /**
   * These providers are set once in initialize and are not changed afterwards.
   */
  private Provider<IRepository> repositoryProvider;

  private Provider<CiRequestPage4Model> ciRequestPage4ModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<ICiRequestPage4Presenter> providePresenterProvider;

  private DaggerCiRequestPage4Component(CiRequestPage4Module ciRequestPage4ModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(ciRequestPage4ModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the one that consumes it, repository before
   * model and scheduler before presenter; reordering would hand a still-null field to a factory,
   * which would then fail on its first get().
   */
  private void initialize(final CiRequestPage4Module ciRequestPage4ModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(
        applicationComponentParam);
    this.ciRequestPage4ModelProvider = CiRequestPage4Model_Factory.create(repositoryProvider);

    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
    // DoubleCheck caches the first presenter it creates, so the model and scheduler are resolved
    // only on the first injection.
    this.providePresenterProvider = DoubleCheck.provider(
        CiRequestPage4Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(ciRequestPage4ModuleParam,
            ciRequestPage4ModelProvider, schedulerProvider));
  }

  @Override
  public void inject(CiRequestPage4Activity activity) {
    injectCiRequestPage4Activity(activity);
  }

  @CanIgnoreReturnValue
  private CiRequestPage4Activity injectCiRequestPage4Activity(CiRequestPage4Activity instance) {
    // Reads the cached provider: on a fresh component the first call creates the model and the
    // presenter, and later calls return that same presenter.
    CiRequestPage4Activity_MembersInjector.injectPresenter(instance,
        providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CiRequestPage4Module ciRequestPage4Module;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder ciRequestPage4Module(CiRequestPage4Module ciRequestPage4Module) {
      this.ciRequestPage4Module = Preconditions.checkNotNull(ciRequestPage4Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both setters must have been called before build; checkBuilderRequirement throws
     * IllegalStateException naming the missing class, and the setters themselves reject null
     * arguments with NullPointerException.
     */
    public CiRequestPage4Component build() {
      Preconditions.checkBuilderRequirement(ciRequestPage4Module, CiRequestPage4Module.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCiRequestPage4Component(ciRequestPage4Module, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // The application component's repository() is called on every get(), and a null answer is
      // reported as a NullPointerException.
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
      // Same pattern for the scheduler: scheduler() is asked anew on each get() and a null result
      // throws.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
