/*
 * Dagger component that injects InboundActivity at activity scope, combining InboundListModule
 * with bindings from the application component.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [InboundListModule::class])
interface InboundListComponent {

fun inject(activity: InboundActivity)

}
