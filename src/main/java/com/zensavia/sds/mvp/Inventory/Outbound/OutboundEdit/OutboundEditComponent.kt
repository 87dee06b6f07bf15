/*
 * Dagger component that injects OutboundEditActivity; bindings the module lacks come through
 * ApplicationComponent.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [(OutboundEditModule::class)])
interface OutboundEditComponent {
  fun inject(activity: OutboundEditActivity)
}
