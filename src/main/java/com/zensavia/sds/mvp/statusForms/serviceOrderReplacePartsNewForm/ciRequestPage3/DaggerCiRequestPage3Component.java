/*
 * Assembles the dependency graph for the activity. Builder collects a module and an application
 * component, build checks that both are present, and the constructor runs initialize to chain the
 * providers. The repository and scheduler come from the application component through two adapter
 * classes. The repository feeds the model factory, and the model and scheduler feed the module's
 * presenter factory. inject then hands the activity the presenter cached by this component.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCiRequestPage3Component implements CiRequestPage3Component {
  /**
   * Only presenterProvider is read after initialize; the other three fields exist only to build
   * it.
   */
  private Provider<IRepository> repositoryProvider;

  private Provider<CiRequestPage3Model> ciRequestPage3ModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<ICiRequestPage3Presenter> presenterProvider;

  private DaggerCiRequestPage3Component(
      CiRequestPage3Module ciRequestPage3ModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(ciRequestPage3ModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final CiRequestPage3Module ciRequestPage3ModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Each provider must exist before the factory that takes it is created. So the repository
    // comes before the model factory, and both the model and the scheduler come before the
    // presenter factory.
    this.repositoryProvider =
        new ApplicationComponentRepositoryProvider(applicationComponentParam);
    this.ciRequestPage3ModelProvider = CiRequestPage3Model_Factory.create(repositoryProvider);
    this.schedulerProvider =
        new ApplicationComponentSchedulerProvider(applicationComponentParam);
    // One presenter instance per component.
    this.presenterProvider =
        DoubleCheck.provider(
            CiRequestPage3Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                ciRequestPage3ModuleParam, ciRequestPage3ModelProvider, schedulerProvider));
  }

  @Override
  public void inject(CiRequestPage3Activity ciRequestPage3Activity) {
    injectCiRequestPage3Activity(ciRequestPage3Activity);
  }

  @CanIgnoreReturnValue
  private CiRequestPage3Activity injectCiRequestPage3Activity(
      CiRequestPage3Activity instance) {
    // The first call runs the repository, model and presenter chain. Later calls through this
    // component reuse the cached presenter.
    CiRequestPage3Activity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CiRequestPage3Module ciRequestPage3Module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder ciRequestPage3Module(CiRequestPage3Module ciRequestPage3ModuleParam) {
      // Null is rejected here at once with NullPointerException, so build can only find this field
      // empty if the setter was never called.
      this.ciRequestPage3Module = Preconditions.checkNotNull(ciRequestPage3ModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    public CiRequestPage3Component build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when a setter was
      // skipped, so both inputs are mandatory.
      Preconditions.checkBuilderRequirement(ciRequestPage3Module, CiRequestPage3Module.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCiRequestPage3Component(ciRequestPage3Module, applicationComponent);
    }
  }

  /**
   * Adapts the application component's repository() accessor to a Provider. It asks the component
   * again on each get, with no caching, and fails with NullPointerException on null.
   */
  private static class ApplicationComponentRepositoryProvider
      implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This has the same adapter shape for scheduler(). Every get calls through, so any sharing of
   * the scheduler depends on the application component.
   */
  private static class ApplicationComponentSchedulerProvider
      implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
