/*
 * Factory that builds InventoryCiPropertiesPresenter objects from view, model and scheduler
 * providers. Each get resolves all three and calls the presenter constructor. The static
 * newInstance does the same construction for callers that already hold the dependencies. Nothing
 * is cached, so each get returns a distinct presenter.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class InventoryCiPropertiesPresenter_Factory implements Factory<InventoryCiPropertiesPresenter> {
    // The view source. A presenter built by this factory gets whatever this provider returns at
    // get time.
    private final Provider<IInventoryCiPropertiesView> viewProvider;
    // Typed to the model interface, so any IInventoryCiPropertiesModel implementation can be
    // supplied.
    private final Provider<IInventoryCiPropertiesModel> modelProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public InventoryCiPropertiesPresenter_Factory(Provider<IInventoryCiPropertiesView> viewProviderParam,
                                                  Provider<IInventoryCiPropertiesModel> modelProviderParam,
                                                  Provider<SchedulerProvider> schedulerProviderParam) {
        viewProvider = viewProviderParam;
        modelProvider = modelProviderParam;
        schedulerProvider = schedulerProviderParam;
    }

    public static InventoryCiPropertiesPresenter_Factory create(Provider<IInventoryCiPropertiesView> viewProvider, Provider<IInventoryCiPropertiesModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new InventoryCiPropertiesPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
    }

    /**
     * Proxies {@link InventoryCiPropertiesPresenter#InventoryCiPropertiesPresenter(IInventoryCiPropertiesView, IInventoryCiPropertiesModel, SchedulerProvider)}.
     */
    public static InventoryCiPropertiesPresenter newInstance(IInventoryCiPropertiesView view, IInventoryCiPropertiesModel model, SchedulerProvider scheduler) {
        // Builds the presenter straight from dependencies the caller has already resolved.
        return new InventoryCiPropertiesPresenter(view, model, scheduler);
    }

    @Override
    public InventoryCiPropertiesPresenter get() {
        // Resolves the view, then the model, then the scheduler, and builds a new presenter each
        // time.
        return new InventoryCiPropertiesPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
    }
}
