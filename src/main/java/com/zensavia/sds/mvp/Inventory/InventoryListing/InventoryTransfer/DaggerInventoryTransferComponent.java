/*
 * Builds the object graph for the inventory transfer screen and injects its presenter into an
 * activity. The Builder collects a module and an application component, and both are required. The
 * repository and scheduler come from the application component, a model is built from the
 * repository, and the module builds the presenter from the model and scheduler. The presenter
 * provider is wrapped in DoubleCheck, so every injection through one component instance receives
 * the same presenter.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInventoryTransferComponent implements InventoryTransferComponent {
  /**
   * Each get calls the application component's repository() again, and nothing here caches the
   * result.
   */
  private Provider<IRepository> repositoryProvider;

  /**
   * Unscoped, so each get builds a new model, but in practice it is read only when the cached
   * presenter is first created.
   */
  private Provider<InventoryTransferModel> inventoryTransferModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * DoubleCheck builds the presenter on the first get and returns that same instance on every
   * later call.
   */
  private Provider<IInventoryTransferPresenter> presenterProvider;

  private DaggerInventoryTransferComponent(
      InventoryTransferModule inventoryTransferModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(inventoryTransferModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call receives the providers it
   * needs as arguments: the model factory needs repositoryProvider, and the presenter factory
   * needs both the model and scheduler providers.
   */
  private void initialize(final InventoryTransferModule inventoryTransferModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new
        ApplicationComponentRepositoryProvider(applicationComponentParam);
    this.inventoryTransferModelProvider = InventoryTransferModel_Factory.create(repositoryProvider
        );
    this.schedulerProvider = new
        ApplicationComponentSchedulerProvider(applicationComponentParam);
    this.presenterProvider = DoubleCheck.provider(
        InventoryTransferModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(inventoryTransferModuleParam,
        inventoryTransferModelProvider, schedulerProvider));
  }

  @Override
  public void inject(InventoryTransferActivity inventoryTransferActivity) {
    injectInventoryTransferActivity(inventoryTransferActivity);
  }

  @CanIgnoreReturnValue
  private InventoryTransferActivity injectInventoryTransferActivity(
      InventoryTransferActivity instance) {
    // The first injection triggers the presenter's construction, and later injections, even into a
    // new activity instance, reuse it.
    InventoryTransferActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Throws NullPointerException with this message if the application component returns null.
      return Preconditions.checkNotNull(applicationComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(applicationComponent.scheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private InventoryTransferModule inventoryTransferModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder inventoryTransferModule(InventoryTransferModule inventoryTransferModule) {
      this.inventoryTransferModule = Preconditions.checkNotNull(inventoryTransferModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public InventoryTransferComponent build() {
      // Throws IllegalStateException if either setter was never called, for example when
      // applicationComponent(...) is omitted, before any provider is wired.
      Preconditions.checkBuilderRequirement(inventoryTransferModule,
          InventoryTransferModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerInventoryTransferComponent(inventoryTransferModule, applicationComponent);
    }
  }
}
