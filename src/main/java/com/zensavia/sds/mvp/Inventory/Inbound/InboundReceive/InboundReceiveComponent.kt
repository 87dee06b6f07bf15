/*
 * Dagger component for this screen that draws shared bindings from ApplicationComponent and screen
 * bindings from InboundReceiveModule.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [InboundReceiveModule::class], dependencies = [ApplicationComponent::class])
interface InboundReceiveComponent {
    fun Inject(activity: InboundReceiveActivity)
}
