/*
 * Dagger component scoped to one activity that adds InventoryListingModule's bindings to
 * ApplicationComponent's and injects them into InventoryListingActivity.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [InventoryListingModule::class])
interface InventoryListingComponent {
    fun inject(activity: InventoryListingActivity)
}
