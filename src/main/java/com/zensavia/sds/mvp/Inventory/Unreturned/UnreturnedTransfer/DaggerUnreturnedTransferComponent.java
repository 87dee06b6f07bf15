/*
 * Wires the objects for the unreturned-transfer screen. The builder takes a module and an
 * application component. `initialize` then chains providers so that the repository feeds the
 * model, and the model plus the scheduler feed the presenter made by the module. `inject` puts
 * that presenter into an activity. The presenter provider is memoized, so every activity injected
 * through one component instance shares one presenter. The repository and the scheduler are
 * fetched from the application component each time their providers are asked.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUnreturnedTransferComponent implements UnreturnedTransferComponent {
  /**
   * Asks the application component again on every get, and keeps nothing itself.
   */
  private Provider<IRepository> repositoryProvider;

  private Provider<UnreturnedTransferModel> unreturnedTransferModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and every later get returns that
   * same instance.
   */
  private Provider<IUnreturnedTransferPresenter> presenterProvider;

  private DaggerUnreturnedTransferComponent(
      UnreturnedTransferModule unreturnedTransferModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(unreturnedTransferModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final UnreturnedTransferModule unreturnedTransferModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Providers are made in dependency order. The model factory captures repositoryProvider, and
    // the presenter factory captures the model and scheduler providers. Moving an assignment below
    // its use would hand a null provider to the factory, which would then fail on its first get.
    this.repositoryProvider =
        new ApplicationComponentRepositoryProvider(applicationComponentParam);
    this.unreturnedTransferModelProvider =
        UnreturnedTransferModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
    // Only the presenter is memoized. The model provider below it makes a new model per call, but
    // DoubleCheck calls it once, so one model backs the shared presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            UnreturnedTransferModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                unreturnedTransferModuleParam, unreturnedTransferModelProvider, schedulerProvider));
  }

  @Override
  public void inject(UnreturnedTransferActivity activity) {
    injectUnreturnedTransferActivity(activity);
  }

  @CanIgnoreReturnValue
  private UnreturnedTransferActivity injectUnreturnedTransferActivity(
      UnreturnedTransferActivity instance) {
    // The first injection runs the whole chain here: repository, model, scheduler, then the
    // module's presenter method. Later injections reuse the cached presenter.
    UnreturnedTransferActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UnreturnedTransferModule unreturnedTransferModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder unreturnedTransferModule(UnreturnedTransferModule unreturnedTransferModule) {
      // A null module fails at once with NullPointerException, not later at build.
      this.unreturnedTransferModule = Preconditions.checkNotNull(unreturnedTransferModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public UnreturnedTransferComponent build() {
      // The setters may be called in any order, but both must be called. A missing one shows up
      // here as IllegalStateException naming the absent type.
      if (unreturnedTransferModule == null) {
        throw new IllegalStateException(
            UnreturnedTransferModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnreturnedTransferComponent(unreturnedTransferModule, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider
      implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // A null repository throws NullPointerException with this message when a model is first
      // built, not when the component is built.
      return Preconditions.checkNotNull(
          applicationComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentSchedulerProvider
      implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // Same rule as the repository: a null scheduler fails at presenter creation with this
      // message.
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
