/*
 * Assembles the inventory homepage screen's object graph and injects its presenter into an
 * activity. The Builder collects a module and an application component, and build() checks that
 * both were supplied before calling the private constructor, which wires the providers once
 * through initialize(). Repository and scheduler instances are fetched from the application
 * component on demand through two nested adapters. The model provider builds a new model per call,
 * while the presenter provider is cached. inject() takes that presenter and writes it into the
 * activity's field.
 */
package com.zensavia.sds.mvp.InventoryHomepage;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInventoryHomepageComponent implements InventoryHomepageComponent {
  /**
   * All four providers are assigned only in initialize(), which runs once from the constructor, so
   * they are set before any inject() call can use them.
   */
  private Provider<IRepository> repositoryProvider;

  private Provider<InventoryHomepageModel> inventoryHomepageModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<IInventoryHomepagePresenter> presenterProvider;

  private DaggerInventoryHomepageComponent(InventoryHomepageModule inventoryHomepageModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(inventoryHomepageModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final InventoryHomepageModule inventoryHomepageModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The order of assignment matters: the model factory captures repositoryProvider and the
    // presenter factory captures the model and scheduler providers, so assigning a dependency
    // after its consumer would hand the consumer a null provider.
    this.repositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);
    this.inventoryHomepageModelProvider =
        InventoryHomepageModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationSchedulerProvider(applicationComponentParam);
    // DoubleCheck memoizes the first result, so every inject() on one component instance receives
    // the same presenter; the model and scheduler are requested only on that first get().
    this.presenterProvider =
        DoubleCheck.provider(
            InventoryHomepageModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                inventoryHomepageModuleParam, inventoryHomepageModelProvider, schedulerProvider));
  }

  @Override
  public void inject(InventoryHomepageActivity inventoryHomepageActivityParam) {
    injectInventoryHomepageActivity(inventoryHomepageActivityParam);
  }

  @CanIgnoreReturnValue
  private InventoryHomepageActivity injectInventoryHomepageActivity(
      InventoryHomepageActivity instance) {
    // The first call here triggers the whole chain: the repository, then a new model, then the
    // scheduler, then the module's presenter method. Later calls return the cached presenter.
    InventoryHomepageActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Reads the repository from the application component on each get() rather than once at wiring
   * time; a null result throws NullPointerException with the given message.
   */
  private static class ApplicationRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same deferral as the repository adapter, but for the scheduler; a null from scheduler() throws
   * NullPointerException.
   */
  private static class ApplicationSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null at once with NullPointerException, and build() throws
   * IllegalStateException if either setter was never called; calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private InventoryHomepageModule inventoryHomepageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder inventoryHomepageModule(InventoryHomepageModule inventoryHomepageModule) {
      this.inventoryHomepageModule = Preconditions.checkNotNull(inventoryHomepageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public InventoryHomepageComponent build() {
      Preconditions.checkBuilderRequirement(inventoryHomepageModule, InventoryHomepageModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerInventoryHomepageComponent(inventoryHomepageModule, applicationComponent);
    }
  }
}
