/*
 * Dagger activity-scoped component that builds the item-property dependencies from the application
 * component and module and injects them into the activity.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [(ApplicationComponent::class)], modules = [(InventoryCiPropertiesModule::class)])
interface InventoryCiPropertyComponent {
    fun inject(activity: InventoryCiPropertyActivity)
}
