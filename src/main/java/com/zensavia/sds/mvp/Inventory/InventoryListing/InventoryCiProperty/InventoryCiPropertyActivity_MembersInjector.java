/*
 * Sets the presenter field of an InventoryCiPropertyActivity. The static injectPresenter does a
 * plain field assignment, which the component calls with its cached presenter. injectMembers
 * instead pulls a presenter from the provider given to create.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryCiPropertyActivity_MembersInjector implements MembersInjector<InventoryCiPropertyActivity> {
    private final Provider<IInventoryCiPropertiesPreseter> presenterProvider;

    public InventoryCiPropertyActivity_MembersInjector(Provider<IInventoryCiPropertiesPreseter> presenterProviderParam) {
        presenterProvider = presenterProviderParam;
    }

    public static MembersInjector<InventoryCiPropertyActivity> create(Provider<IInventoryCiPropertiesPreseter> presenterProvider) {
        return new InventoryCiPropertyActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(InventoryCiPropertyActivity instance, IInventoryCiPropertiesPreseter presenter) {
        // A direct field write, so the activity's presenter field cannot be private. Any presenter
        // already stored there is overwritten.
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(InventoryCiPropertyActivity instance) {
        // Resolves a presenter on each call. Whether it is a new instance depends on the provider
        // passed to create.
        injectPresenter(instance, presenterProvider.get());
    }
}
