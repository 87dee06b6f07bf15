/*
 * Activity-scoped Dagger component that combines ApplicationComponent bindings with
 * UnreturnedModule to inject UnreturnedActivity.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [(ApplicationComponent::class)], modules = [(UnreturnedModule::class)])
interface UnreturnedComponent {
    fun inject(activity: UnreturnedActivity)
}
