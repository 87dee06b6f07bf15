/*
 * Turns the module's provideView method into a Dagger Factory. It needs no other dependencies,
 * only the stored module. Every get asks the module again and rejects a null result.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class InventoryCiPropertiesModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IInventoryCiPropertiesView> {
    private final InventoryCiPropertiesModule module;

    public InventoryCiPropertiesModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(InventoryCiPropertiesModule moduleParam) {
        module = moduleParam;
    }

    // Only wraps the module. The view is obtained later, in get.
    public static InventoryCiPropertiesModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(InventoryCiPropertiesModule module) {
        return new InventoryCiPropertiesModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
    }

    /**
     * Proxies {@link InventoryCiPropertiesModule#provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease()}.
     */
    public static IInventoryCiPropertiesView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryCiPropertiesModule instance) {
        // A null view from the module becomes a NullPointerException carrying this message,
        // instead of passing null on.
        return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IInventoryCiPropertiesView get() {
        // Calls the module's method on each get, with no caching in this class.
        return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
    }
}
