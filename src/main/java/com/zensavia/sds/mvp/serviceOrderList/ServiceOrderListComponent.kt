/*
 * Builds the activity-scoped graph for the service order list on top of ApplicationComponent and
 * fills the fragment's @Inject fields.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [(ServiceOrderListModule::class)])
interface ServiceOrderListComponent {
    fun inject(activity: ServiceOrderListFragment);
}
