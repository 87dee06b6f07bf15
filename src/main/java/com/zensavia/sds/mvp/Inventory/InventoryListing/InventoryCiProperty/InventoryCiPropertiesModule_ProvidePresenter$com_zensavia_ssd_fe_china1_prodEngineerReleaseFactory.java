/*
 * Turns the module's providePresenter method into a Factory. On each get it resolves a model and a
 * scheduler and passes both, with the stored module, to that method. A null result from the module
 * is rejected. This factory does no caching of its own; in the component it is wrapped in
 * DoubleCheck, so the module method runs only once per component.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class InventoryCiPropertiesModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IInventoryCiPropertiesPreseter> {
    private final InventoryCiPropertiesModule module;
    // Model source. In the component this is the model factory, which creates a new model on each
    // call.
    private final Provider<InventoryCiPropertiesModel> modelProvider;
    // Scheduler source. In the component this reads the application component's scheduler.
    private final Provider<SchedulerProvider> schedulerProvider;

    public InventoryCiPropertiesModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(InventoryCiPropertiesModule moduleParam,
                                                                                                             Provider<InventoryCiPropertiesModel> modelProviderParam,
                                                                                                             Provider<SchedulerProvider> schedulerProviderParam) {
        module = moduleParam;
        modelProvider = modelProviderParam;
        schedulerProvider = schedulerProviderParam;
    }

    // Only keeps the module and the two providers. Neither provider is called here.
    public static InventoryCiPropertiesModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(InventoryCiPropertiesModule module,
                                                                 Provider<InventoryCiPropertiesModel> modelProvider,
                                                                 Provider<SchedulerProvider> schedulerProvider) {
        return new InventoryCiPropertiesModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
    }

    /**
     * Proxies {@link InventoryCiPropertiesModule#providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryCiPropertiesModel, SchedulerProvider)}.
     */
    public static IInventoryCiPropertiesPreseter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryCiPropertiesModule instance, InventoryCiPropertiesModel model, SchedulerProvider scheduler) {
        // If the module method returns null, this throws a NullPointerException with this message,
        // so callers never receive a null presenter.
        return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IInventoryCiPropertiesPreseter get() {
        // Java evaluates the arguments left to right, so the model is resolved before the
        // scheduler and both are ready before the module method runs. Without caching around this
        // factory, each call would build a new model and a new presenter.
        return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
    }
}
