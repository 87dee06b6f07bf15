/*
 * Builds the object graph that gives an OutboundActivity its list presenter. The Builder collects
 * an OutboundListingModule and an ApplicationComponent, and build() refuses to continue if either
 * is missing. initialize then wires the providers in dependency order. Repository and scheduler
 * come from the ApplicationComponent through the two nested adapters. The repository feeds
 * OutboundListModel_Factory, and the model plus the scheduler feed the module's presenter factory,
 * wrapped in DoubleCheck. inject then takes that cached presenter and stores it on the activity
 * through OutboundActivity_MembersInjector.
 */
package com.zensavia.sds.mvp.Inventory.Outbound;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOutboundListingComponent implements OutboundListingComponent {
    private Provider<IRepository> repositoryProvider;

    private Provider<OutboundListModel> outboundListModelProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on
     * this component returns that same instance. Two separate components each build their own
     * presenter.
     */
    private Provider<IOutboundListPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

    private DaggerOutboundListingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is assigned before the line that passes it into another
     * factory, so swapping these lines would hand a still-null field to a factory. Nothing is
     * fetched here; the ApplicationComponent is first asked only when a get() runs.
     */
    private void initialize(final Builder builder) {
        this.repositoryProvider = new com_zensavia_sds_di_component_ApplicationComponent_repository(builder.applicationComponent);
        this.outboundListModelProvider = OutboundListModel_Factory.create(repositoryProvider);
        this.schedulerProvider = new com_zensavia_sds_di_component_ApplicationComponent_scheduler(builder.applicationComponent);
        this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider =
                DoubleCheck.provider(
                        OutboundListingModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(
                                builder.outboundListingModule, outboundListModelProvider, schedulerProvider));
    }

    @Override
    public void inject(OutboundActivity activity) {
        injectOutboundActivity(activity);
    }

    @CanIgnoreReturnValue
    private OutboundActivity injectOutboundActivity(OutboundActivity instance) {
        OutboundActivity_MembersInjector.injectPresenter(
                instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
        return instance;
    }

    public static final class Builder {
        private OutboundListingModule outboundListingModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder outboundListingModule(OutboundListingModule outboundListingModule) {
            this.outboundListingModule = Preconditions.checkNotNull(outboundListingModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if either setter was never called.
         * The setters already reject null with a NullPointerException, so this catches only an
         * omitted call.
         */
        public OutboundListingComponent build() {
            Preconditions.checkBuilderRequirement(outboundListingModule, OutboundListingModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerOutboundListingComponent(this);
        }
    }

    /**
     * Adapts ApplicationComponent.repository() to a Provider. It calls that method on every get()
     * and turns a null result into a NullPointerException with the message below.
     */
    private static class com_zensavia_sds_di_component_ApplicationComponent_repository
            implements Provider<IRepository> {
        private final ApplicationComponent applicationComponent;

        com_zensavia_sds_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IRepository get() {
            IRepository pool = applicationComponent.repository();
            return Preconditions.checkNotNull(pool, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for scheduler(). A null scheduler surfaces when the presenter is first built,
     * not when the component is built.
     */
    private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler
            implements Provider<SchedulerProvider> {
        private final ApplicationComponent applicationComponent;

        com_zensavia_sds_di_component_ApplicationComponent_scheduler(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider pool = applicationComponent.scheduler();
            return Preconditions.checkNotNull(pool, "Cannot return null from a non-@Nullable component method");
        }
    }
}
