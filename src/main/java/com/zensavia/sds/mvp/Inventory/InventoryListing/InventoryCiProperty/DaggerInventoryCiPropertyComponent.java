/*
 * Creates the object graph for the CI property activity and fills in that activity's presenter.
 * The Builder collects an InventoryCiPropertiesModule and an ApplicationComponent, and build
 * refuses to go on without both. The constructor then links the providers in dependency order:
 * repository and scheduler come from the application component, the model needs the repository,
 * and the presenter needs the module, model and scheduler. Nothing is resolved while the graph is
 * built; objects are created only when inject pulls the presenter. The presenter provider is
 * wrapped in DoubleCheck, so one component instance always hands out the same presenter.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unchecked"})
public final class DaggerInventoryCiPropertyComponent implements InventoryCiPropertyComponent {
    // Resolves the repository from the application component on each get; it is only read by the
    // model factory.
    private Provider<IRepository> repositoryProvider;

    // Creates a new model on every get; it is only read by the presenter provider below.
    private Provider<InventoryCiPropertiesModel> inventoryCiPropertiesModelProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    // Caching presenter provider: after the first get, the same presenter is returned for the life
    // of this component.
    private Provider<IInventoryCiPropertiesPreseter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

    private DaggerInventoryCiPropertyComponent(InventoryCiPropertiesModule inventoryCiPropertiesModuleParam, ApplicationComponent applicationComponent) {

        initialize(inventoryCiPropertiesModuleParam, applicationComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Providers are created in dependency order, because each factory takes its upstream provider
    // as a constructor argument. Swapping these lines would pass a null provider and fail only
    // later, when get runs.
    private void initialize(final InventoryCiPropertiesModule inventoryCiPropertiesModuleParam, final ApplicationComponent applicationComponent) {
        this.repositoryProvider = new com_zensavia_sds_di_component_ApplicationComponent_repository(applicationComponent);
        this.inventoryCiPropertiesModelProvider = InventoryCiPropertiesModel_Factory.create(repositoryProvider);
        this.schedulerProvider = new com_zensavia_sds_di_component_ApplicationComponent_scheduler(applicationComponent);
        // DoubleCheck stores the first result. So the module's presenter method, the model
        // construction and the scheduler lookup run at most once, even if inject is called for
        // several activities.
        this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(InventoryCiPropertiesModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(inventoryCiPropertiesModuleParam, inventoryCiPropertiesModelProvider, schedulerProvider));
    }

    @Override
    public void inject(InventoryCiPropertyActivity inventoryCiPropertyActivity) {
        injectInventoryCiPropertyActivity(inventoryCiPropertyActivity);
    }

    @CanIgnoreReturnValue
    private InventoryCiPropertyActivity injectInventoryCiPropertyActivity(InventoryCiPropertyActivity instance) {
        // The first inject resolves the whole chain: repository, then model and scheduler, then
        // the module's presenter. Later calls reuse the cached presenter.
        InventoryCiPropertyActivity_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
        return instance;
    }

    public static final class Builder {
        private InventoryCiPropertiesModule inventoryCiPropertiesModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder inventoryCiPropertiesModule(InventoryCiPropertiesModule inventoryCiPropertiesModule) {
            // A null argument fails here at once with a NullPointerException, so a field can stay
            // null only if its setter was never called.
            this.inventoryCiPropertiesModule = Preconditions.checkNotNull(inventoryCiPropertiesModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public InventoryCiPropertyComponent build() {
            // Catches a setter that was never called. The message names the missing type, for
            // example the module's canonical name followed by "must be set".
            if (inventoryCiPropertiesModule == null) {
                throw new IllegalStateException(InventoryCiPropertiesModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInventoryCiPropertyComponent(inventoryCiPropertiesModule, applicationComponent);
        }
    }

    private static class com_zensavia_sds_di_component_ApplicationComponent_repository implements Provider<IRepository> {
        private final ApplicationComponent applicationComponent;

        com_zensavia_sds_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IRepository get() {
            // Asks the application component on every get, without caching. A null result becomes
            // a NullPointerException with this message.
            return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler implements Provider<SchedulerProvider> {
        private final ApplicationComponent applicationComponent;

        com_zensavia_sds_di_component_ApplicationComponent_scheduler(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SchedulerProvider get() {
            // Same pattern as the repository adapter: a fresh lookup on each get, and a null is
            // rejected with a NullPointerException.
            return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
