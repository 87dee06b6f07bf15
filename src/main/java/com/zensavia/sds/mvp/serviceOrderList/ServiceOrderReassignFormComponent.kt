/*
 * Dagger component for the reassign form at activity scope; it takes bindings from
 * ApplicationComponent and ServiceOrderReassignFormModule and injects them into
 * ServiceOrderReassignFormActivity.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ServiceOrderReassignFormActivity
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [ServiceOrderReassignFormModule::class])
interface ServiceOrderReassignFormComponent {
    fun inject(activity: ServiceOrderReassignFormActivity)
}
