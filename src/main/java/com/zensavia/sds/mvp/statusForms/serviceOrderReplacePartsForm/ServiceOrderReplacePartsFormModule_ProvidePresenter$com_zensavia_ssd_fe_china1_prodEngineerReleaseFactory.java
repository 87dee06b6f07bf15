/*
 * Supplies an IServiceOrderReplacePartsFormPresenter by reading a
 * ServiceOrderReplacePartsFormModel and a SchedulerProvider from their providers. Both are passed
 * to the module's providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease method. The
 * component in this package wraps this factory in DoubleCheck, so there get runs once per
 * component and its result is reused.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderReplacePartsFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IServiceOrderReplacePartsFormPresenter> {
    private final ServiceOrderReplacePartsFormModule module;

    /**
     * Typed to the concrete model class rather than the IServiceOrderReplacePartsFormModel
     * interface, which is why the component feeds it ServiceOrderReplacePartsFormModel_Factory.
     */
    private final Provider<ServiceOrderReplacePartsFormModel> modelProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public ServiceOrderReplacePartsFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ServiceOrderReplacePartsFormModule module,
                                                                      Provider<ServiceOrderReplacePartsFormModel> modelProvider,
                                                                      Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public IServiceOrderReplacePartsFormPresenter get() {
        // Java evaluates arguments left to right, so the model, and with it the repository, is
        // obtained before the scheduler. Each get asks both providers again.
        return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
    }

    public static ServiceOrderReplacePartsFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
            ServiceOrderReplacePartsFormModule module, Provider<ServiceOrderReplacePartsFormModel> modelProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new ServiceOrderReplacePartsFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
    }

    public static IServiceOrderReplacePartsFormPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            ServiceOrderReplacePartsFormModule instance, ServiceOrderReplacePartsFormModel model,
            SchedulerProvider schedulerProvider) {
        // A null from the module method throws a NullPointerException here with the message shown.
        return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
