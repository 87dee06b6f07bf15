/*
 * Dagger component for the service order details activity that injects it using bindings from
 * ApplicationComponent and ServiceOrderDetailsModule, scoped per activity.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [ServiceOrderDetailsModule::class])
interface ServiceOrderDetailsComponent{
    fun inject(activity:ServiceOrderDetailsActivity)
}
