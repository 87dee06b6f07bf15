/*
 * Factory that builds InventoryCiPropertiesModel objects from a repository provider. The component
 * wires it in as the model source for the presenter factory.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class InventoryCiPropertiesModel_Factory implements Factory<InventoryCiPropertiesModel> {
    private final Provider<IRepository> repositoryProvider;

    public InventoryCiPropertiesModel_Factory(Provider<IRepository> repositoryProviderParam) {
        repositoryProvider = repositoryProviderParam;
    }

    /**
     * Only stores the provider; the repository is not resolved until get.
     */
    public static InventoryCiPropertiesModel_Factory create(Provider<IRepository> repositoryProvider) {
        return new InventoryCiPropertiesModel_Factory(repositoryProvider);
    }

    /**
     * Proxies {@link InventoryCiPropertiesModel#InventoryCiPropertiesModel(IRepository)}.
     */
    public static InventoryCiPropertiesModel newInstance(IRepository repository) {
        // Builds a model directly from a repository the caller already has, so no provider is
        // needed.
        return new InventoryCiPropertiesModel(repository);
    }

    @Override
    public InventoryCiPropertiesModel get() {
        // Returns a new model on every call, with no caching. The repository is pulled from the
        // provider at the same moment.
        return new InventoryCiPropertiesModel(repositoryProvider.get());
    }
}
