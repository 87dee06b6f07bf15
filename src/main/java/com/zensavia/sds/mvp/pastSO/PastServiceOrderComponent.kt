/*
 * Dagger component that injects the past service order screen, taking shared bindings from
 * ApplicationComponent and screen bindings from PastServiceOrderModule.
 */
package com.zensavia.sds.mvp.pastSO

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@Component(dependencies = [(ApplicationComponent::class)],
        modules = [(PastServiceOrderModule::class)])
@ActivityScope
interface PastServiceOrderComponent {
    fun inject(activity: PastServiceOrderActivity)
}
