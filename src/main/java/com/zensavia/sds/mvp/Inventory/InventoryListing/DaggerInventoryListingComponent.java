/*
 * Builds the objects for the inventory listing screen and puts a presenter into an
 * InventoryListingActivity. The Builder collects a module and an ApplicationComponent, and build()
 * hands both to the constructor, which wires every provider once in initialize(). The repository
 * and scheduler are fetched from the ApplicationComponent through two small adapter classes each
 * time they are asked for. The model factory wraps the repository provider, and the presenter
 * factory combines the module, the model and the scheduler behind a DoubleCheck. So every inject
 * call on one component instance receives the same presenter, created on the first call.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInventoryListingComponent implements InventoryListingComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<InventoryListingModel> inventoryListingModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Wrapped in DoubleCheck, so it caches the first presenter and returns it on every later get();
   * the model and scheduler providers behind it are therefore consulted only once per component.
   */
  private Provider<IInventoryListingPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerInventoryListingComponent(
      InventoryListingModule inventoryListingModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(inventoryListingModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final InventoryListingModule inventoryListingModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_repository(
            applicationComponentParam);
    // The model factory stores the provider reference it is given, so repositoryProvider must
    // already be assigned here; swapping these lines would hand it null and fail at the first
    // get().
    this.inventoryListingModelProvider = InventoryListingModel_Factory.create(repositoryProvider);
    this.schedulerProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_scheduler(
            applicationComponentParam);
    // For the same reason this must come after both inventoryListingModelProvider and
    // schedulerProvider are assigned, because the presenter factory keeps the references passed to
    // create().
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider =
        DoubleCheck.provider(
            InventoryListingModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
                .create(
                    inventoryListingModuleParam,
                    inventoryListingModelProvider,
                    schedulerProvider));
  }

  @Override
  public void inject(InventoryListingActivity activity) {
    injectInventoryListingActivity(activity);
  }

  /**
   * Sets the activity's presenter field from the cached provider and returns the same instance;
   * inject ignores that return value.
   */
  @CanIgnoreReturnValue
  private InventoryListingActivity injectInventoryListingActivity(
      InventoryListingActivity instance) {
    InventoryListingActivity_MembersInjector.injectPresenter(
        instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler
      implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_scheduler(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // Checked on every get(), not at construction, so a null scheduler from the
      // ApplicationComponent surfaces only when the presenter is first built.
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_repository
      implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Likewise, a null repository fails here with this message the first time a model is built.
      return Preconditions.checkNotNull(
          applicationComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters reject null at once; build() fails and names the missing type if either was never
   * set.
   */
  public static final class Builder {
    private InventoryListingModule inventoryListingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder inventoryListingModule(InventoryListingModule inventoryListingModule) {
      this.inventoryListingModule = Preconditions.checkNotNull(inventoryListingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call makes a new component with its own presenter cache, so two builds from one Builder
     * give two independent presenters.
     */
    public InventoryListingComponent build() {
      Preconditions.checkBuilderRequirement(inventoryListingModule, InventoryListingModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerInventoryListingComponent(inventoryListingModule, applicationComponent);
    }
  }
}
