/*
 * Activity-scoped Dagger component that injects the return screen; bindings the module lacks, such
 * as IRepository, must come from ApplicationComponent.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [(UnreturnedTransferModule::class)], dependencies = [(ApplicationComponent::class)])
interface UnreturnedTransferComponent {
  fun inject(activity: UnreturnedTransferActivity)
}
