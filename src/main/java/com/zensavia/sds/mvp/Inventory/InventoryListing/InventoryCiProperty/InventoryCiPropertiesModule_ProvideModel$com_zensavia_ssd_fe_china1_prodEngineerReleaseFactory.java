/*
 * Turns the module's provideModel method into a Dagger Factory of Integer. Each get fetches a
 * repository from the provider and passes it with the stored module to that method. The int it
 * returns is boxed, and none of the shown code caches it.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class InventoryCiPropertiesModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<Integer> {
    // The module instance whose provideModel method this factory calls. It is given at
    // construction.
    private final InventoryCiPropertiesModule module;
    private final Provider<IRepository> repositoryProvider;

    public InventoryCiPropertiesModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(InventoryCiPropertiesModule moduleParam,
                                                                                                         Provider<IRepository> repositoryProviderParam) {
        module = moduleParam;
        repositoryProvider = repositoryProviderParam;
    }

    // Only stores its arguments. The module method runs later, in get.
    public static InventoryCiPropertiesModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(InventoryCiPropertiesModule module,
                                          Provider<IRepository> repositoryProvider) {
        return new InventoryCiPropertiesModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
    }

    /**
     * Proxies {@link InventoryCiPropertiesModule#provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(IRepository)}.
     */
    public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryCiPropertiesModule instance, IRepository repository) {
        // The module method returns a primitive int. Unlike the presenter and view factories, this
        // one has no null check, because a primitive can never be null.
        return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
    }

    @Override
    public Integer get() {
        // Calls the module again on every get, with a repository resolved for that call.
        // Integer.valueOf boxes the int into the Integer that the Factory type promises.
        return Integer.valueOf(provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get()));
    }
}
