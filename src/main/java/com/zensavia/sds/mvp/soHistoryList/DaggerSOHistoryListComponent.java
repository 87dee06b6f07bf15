/*
 * Builds the objects for SOHistoryListActivity. The Builder collects a module and an application
 * component, build() checks that both are set, and the constructor wires every provider once. The
 * repository and scheduler come from the application component through two small adapters, and
 * SOHistoryListModel_Factory makes the model from the repository. The presenter comes from the
 * module's presenter factory wrapped in DoubleCheck. inject() then writes that presenter into the
 * activity's field, so a component must be fully built before any inject call.
 */
package com.zensavia.sds.mvp.soHistoryList;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSOHistoryListComponent implements SOHistoryListComponent {

    /**
     * Reads the repository from the application component on every get();
     * SOHistoryListModel_Factory pulls from it each time it makes a model.
     */
    private Provider<IRepository> repositoryProvider;

    private Provider<SOHistoryListModel> sOHistoryListModelProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the presenter and each later get() on this
     * component returns that same instance; every activity injected by one component shares it.
     */
    private Provider<ISOHistoryListPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

    private DaggerSOHistoryListComponent(SOHistoryListModule sOHistoryListModuleParam, ApplicationComponent applicationComponentParam) {

        initialize(sOHistoryListModuleParam, applicationComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the model and scheduler providers must exist before the presenter factory is
     * created, because create() stores the provider references it is given, and a null field
     * passed in would fail only later at get().
     */
    private void initialize(final SOHistoryListModule sOHistoryListModuleParam, final ApplicationComponent applicationComponentParam) {
        this.repositoryProvider = new com_zensavia_sds_di_component_ApplicationComponent_repository(applicationComponentParam);
        this.sOHistoryListModelProvider = SOHistoryListModel_Factory.create(this.repositoryProvider);
        this.schedulerProvider = new com_zensavia_sds_di_component_ApplicationComponent_scheduler(applicationComponentParam);
        this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider =
                DoubleCheck.provider(
                        SOHistoryListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                                sOHistoryListModuleParam,
                                this.sOHistoryListModelProvider,
                                this.schedulerProvider));
    }

    @Override
    public void inject(SOHistoryListActivity activity) {
        injectSOHistoryListActivity(activity);
    }

    @CanIgnoreReturnValue
    private SOHistoryListActivity injectSOHistoryListActivity(SOHistoryListActivity instance) {
        // This get() is where the presenter, model and repository are actually built, so a null
        // from the application component or the module surfaces as an exception during inject.
        SOHistoryListActivity_MembersInjector.injectPresenter(
                instance, this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
        return instance;
    }

    public static final class Builder {
        private SOHistoryListModule sOHistoryListModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        public Builder sOHistoryListModule(SOHistoryListModule sOHistoryListModule) {
            // checkNotNull throws on a null argument right away rather than waiting for build().
            this.sOHistoryListModule = Preconditions.checkNotNull(sOHistoryListModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public SOHistoryListComponent build() {
            // checkBuilderRequirement throws IllegalStateException if the matching setter was
            // never called; both inputs are required, so build() fails when either one is missing.
            Preconditions.checkBuilderRequirement(sOHistoryListModule, SOHistoryListModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerSOHistoryListComponent(sOHistoryListModule, applicationComponent);
        }
    }

    private static class com_zensavia_sds_di_component_ApplicationComponent_repository implements Provider<IRepository> {
        private final ApplicationComponent applicationComponent;

        com_zensavia_sds_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IRepository get() {
            // Delegates to the application component on each call; a null result throws
            // NullPointerException with this message instead of reaching the model.
            return Preconditions.checkNotNull(
                    applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler implements Provider<SchedulerProvider> {
        private final ApplicationComponent applicationComponent;

        com_zensavia_sds_di_component_ApplicationComponent_scheduler(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SchedulerProvider get() {
            // Same rule as the repository adapter: a null scheduler from the application component
            // throws here and is not passed on to the presenter.
            return Preconditions.checkNotNull(
                    applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
