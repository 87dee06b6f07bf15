/*
 * Activity-scoped Dagger component that combines OutboundListingModule with ApplicationComponent
 * bindings to inject OutboundActivity.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@Component(dependencies = [ApplicationComponent::class], modules = [OutboundListingModule::class])
@ActivityScope
interface OutboundListingComponent {
    fun inject(activity: OutboundActivity)
}
