/*
 * Builds the activity-scoped graph that injects the on-hold screen, layered on
 * ApplicationComponent, which must be given to its builder.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(ServiceOrderOnHoldFormModule::class))
interface ServiceOrderOnHoldFormComponent {
    fun inject(activity: ServiceOrderOnHoldFormActivity)
}
