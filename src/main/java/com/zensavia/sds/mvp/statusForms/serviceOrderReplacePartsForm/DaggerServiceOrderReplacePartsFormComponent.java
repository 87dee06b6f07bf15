/*
 * Builds the dependency graph for the replace-parts form screen from a
 * ServiceOrderReplacePartsFormModule and an ApplicationComponent, then fills the presenter of a
 * ServiceOrderReplacePartsFormActivity. The Builder collects both inputs, and the private
 * constructor runs initialize to chain the providers. The repository and scheduler come from the
 * application component, the repository feeds the model factory, and the model and scheduler feed
 * the module's presenter factory. The presenter provider is memoized, so every activity injected
 * through one component instance gets the same presenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceOrderReplacePartsFormComponent implements ServiceOrderReplacePartsFormComponent {
    private Provider<IRepository> repositoryProvider;

    private Provider<ServiceOrderReplacePartsFormModel> serviceOrderReplacePartsFormModelProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<IServiceOrderReplacePartsFormPresenter> providePresenterProvider;

    /**
     * Reachable only through Builder.build, which has already checked that both arguments are set.
     */
    private DaggerServiceOrderReplacePartsFormComponent(ServiceOrderReplacePartsFormModule serviceOrderReplacePartsFormModuleParam, ApplicationComponent applicationComponentParam) {

        initialize(serviceOrderReplacePartsFormModuleParam, applicationComponentParam);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of the assignments matters because each create call captures the current value of
     * the provider fields it is given. Moving the model or presenter line above the providers it
     * reads would store null and fail on the first get.
     */
    private void initialize(final ServiceOrderReplacePartsFormModule serviceOrderReplacePartsFormModuleParam, final ApplicationComponent applicationComponentParam) {
        this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponentParam);
        this.serviceOrderReplacePartsFormModelProvider = ServiceOrderReplacePartsFormModel_Factory.create(repositoryProvider);
        this.schedulerProvider = new ApplicationComponentSchedulerProvider(applicationComponentParam);
        // DoubleCheck.provider builds the presenter on the first get and returns that same object
        // afterwards, so the model, repository and scheduler are each read only once per
        // component.
        this.providePresenterProvider = DoubleCheck.provider(ServiceOrderReplacePartsFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(serviceOrderReplacePartsFormModuleParam, serviceOrderReplacePartsFormModelProvider, schedulerProvider));
    }

    @Override
    public void inject(ServiceOrderReplacePartsFormActivity serviceOrderReplacePartsFormActivity) {
        injectServiceOrderReplacePartsFormActivity(serviceOrderReplacePartsFormActivity);
    }

    @CanIgnoreReturnValue
    private ServiceOrderReplacePartsFormActivity injectServiceOrderReplacePartsFormActivity(ServiceOrderReplacePartsFormActivity instance) {
        // Calls the static injector directly instead of building a MembersInjector object. After
        // the first call, this get returns the cached presenter.
        ServiceOrderReplacePartsFormActivity_MembersInjector.injectPresenter(instance, this.providePresenterProvider.get());
        return instance;
    }

    /**
     * Asks the application component again on each get instead of caching. A null repository
     * becomes a NullPointerException with the message shown; the scheduler adapter below follows
     * the same pattern.
     */
    private static final class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IRepository get() {
            return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class ApplicationComponentSchedulerProvider implements Provider<SchedulerProvider> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SchedulerProvider get() {
            return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ServiceOrderReplacePartsFormModule serviceOrderReplacePartsFormModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder serviceOrderReplacePartsFormModule(ServiceOrderReplacePartsFormModule serviceOrderReplacePartsFormModule) {
            // A null argument fails here with a NullPointerException, at the setter rather than at
            // build.
            this.serviceOrderReplacePartsFormModule = Preconditions.checkNotNull(serviceOrderReplacePartsFormModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public ServiceOrderReplacePartsFormComponent build() {
            // If either input was never set, build throws an IllegalStateException naming the
            // missing class.
            Preconditions.checkBuilderRequirement(serviceOrderReplacePartsFormModule, ServiceOrderReplacePartsFormModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerServiceOrderReplacePartsFormComponent(serviceOrderReplacePartsFormModule, applicationComponent);
        }
    }
}
