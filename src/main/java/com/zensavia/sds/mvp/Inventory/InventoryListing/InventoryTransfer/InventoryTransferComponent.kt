/*
 * Activity-scoped Dagger component that takes shared bindings from ApplicationComponent plus the
 * transfer module and injects InventoryTransferActivity.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [(InventoryTransferModule::class)])
interface InventoryTransferComponent {
    fun inject(activity: InventoryTransferActivity)
}
