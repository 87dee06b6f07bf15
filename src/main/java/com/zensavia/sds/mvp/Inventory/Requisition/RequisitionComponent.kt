/*
 * An activity-scoped Dagger component that builds the requisition graph from RequisitionModule and
 * ApplicationComponent, then injects RequisitionActivity.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [(RequisitionModule::class)])
interface RequisitionComponent {
    fun inject(activity: RequisitionActivity)
}
