/*
 * Connects CiRequestPage2Activity to its presenter, using a CiRequestPage2Module and an
 * ApplicationComponent supplied through the Builder. The constructor runs initialize once to chain
 * the providers. The repository from the application component feeds the model factory, and that
 * model, together with the application's scheduler, feeds the module's presenter factory, which is
 * memoized with DoubleCheck. inject then writes that one presenter into every activity passed to
 * it.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCiRequestPage2Component implements CiRequestPage2Component {
  private Provider<IRepository> repositoryProvider;

  private Provider<CiRequestPage2Model> ciRequestPage2ModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<ICiRequestPage2Presenter> presenterProvider;

  private DaggerCiRequestPage2Component(CiRequestPage2Module ciRequestPage2ModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(ciRequestPage2ModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CiRequestPage2Module ciRequestPage2ModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters: each create call stores the provider object it receives. repositoryProvider
    // and schedulerProvider must therefore be assigned before the factories that take them, or
    // those factories would hold null and fail on their first get.
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponentParam);
    this.ciRequestPage2ModelProvider = CiRequestPage2Model_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
    // DoubleCheck builds the presenter on the first get and returns the same instance afterwards,
    // so the model and scheduler are resolved only once per component.
    this.presenterProvider = DoubleCheck.provider(CiRequestPage2Module_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(ciRequestPage2ModuleParam, ciRequestPage2ModelProvider, schedulerProvider));

  }

  @Override
  public void inject(CiRequestPage2Activity ciRequestPage2Activity) {
    injectCiRequestPage2Activity(ciRequestPage2Activity);
  }

  @CanIgnoreReturnValue
  private CiRequestPage2Activity injectCiRequestPage2Activity(
      CiRequestPage2Activity instance) {
    CiRequestPage2Activity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CiRequestPage2Module ciRequestPage2Module;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder ciRequestPage2Module(CiRequestPage2Module ciRequestPage2Module) {
      // A null argument is rejected immediately with a NullPointerException rather than at build
      // time.
      this.ciRequestPage2Module = Preconditions.checkNotNull(ciRequestPage2Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CiRequestPage2Component build() {
      // Both dependencies are required. If either setter was never called, build throws an
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(ciRequestPage2Module, CiRequestPage2Module.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCiRequestPage2Component(ciRequestPage2Module, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Looks up the repository from the application component on every get instead of caching it.
      // A null result throws a NullPointerException.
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
      // Same lazy lookup for the scheduler. Because the presenter provider is memoized, it is
      // reached only when the presenter is first built.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
