/*
 * Dagger component for the requisition screen, scoped per activity, which combines
 * RequisitionFormModule with ApplicationComponent to inject RequisitionFormActivity.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component (modules = [(RequisitionFormModule::class)], dependencies = [(ApplicationComponent::class)])
interface RequisitionFormComponent {

    fun inject(activity: RequisitionFormActivity)
}
