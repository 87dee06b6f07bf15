/*
 * Wires the CiRequestPage1 screen's dependencies. The Builder collects a CiRequestPage1Module and
 * an ApplicationComponent, build checks that both are set, and the constructor runs initialize to
 * chain the providers. The repository and scheduler come from the ApplicationComponent through two
 * small adapter providers. The model factory consumes the repository, and the module's presenter
 * factory consumes the model and the scheduler. inject then writes the presenter into an activity.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCiRequestPage1Component implements CiRequestPage1Component {
  private Provider<CiRequestPage1Model> ciRequestPage1ModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds the DoubleCheck-wrapped presenter provider, so every injection through one component
   * receives the same presenter instance.
   */
  private Provider<ICiRequestPage1Presenter> presenterProvider;

  private DaggerCiRequestPage1Component(CiRequestPage1Module ciRequestPage1ModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(ciRequestPage1ModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CiRequestPage1Module ciRequestPage1ModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The model provider must exist before the presenter factory below is created with it, which
    // fixes the order of these steps.
    this.ciRequestPage1ModelProvider = CiRequestPage1Model_Factory.create(new ApplicationComponentRepositoryProvider(applicationComponentParam));
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
    // DoubleCheck.provider memoises the first presenter built. The presenter is therefore created
    // lazily on the first inject and reused afterwards, and the model and repository are resolved
    // only at that point.
    this.presenterProvider = DoubleCheck.provider(CiRequestPage1Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(ciRequestPage1ModuleParam, ciRequestPage1ModelProvider, schedulerProvider));
  }

  @Override
  public void inject(CiRequestPage1Activity ciRequestPage1ActivityParam) {
    injectCiRequestPage1Activity(ciRequestPage1ActivityParam);
  }

  @CanIgnoreReturnValue
  private CiRequestPage1Activity injectCiRequestPage1Activity(
      CiRequestPage1Activity instance) {
    // The first call builds the presenter, and later calls on the same component pass the cached
    // one, so two activities injected by one component share a presenter.
    CiRequestPage1Activity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CiRequestPage1Module ciRequestPage1Module;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder ciRequestPage1Module(CiRequestPage1Module ciRequestPage1Module) {
      // checkNotNull rejects a null module at once, not later at build.
      this.ciRequestPage1Module = Preconditions.checkNotNull(ciRequestPage1Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CiRequestPage1Component build() {
      // Both setters must be called before build. A missing one throws IllegalStateException
      // naming the unset type.
      if (ciRequestPage1Module == null) {
        throw new IllegalStateException(CiRequestPage1Module.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCiRequestPage1Component(ciRequestPage1Module, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Reads the repository from the application component on every get. A null result becomes a
      // NullPointerException with this message.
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
      // Adapts the scheduler the same way: each get asks the application component again and fails
      // on null.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
