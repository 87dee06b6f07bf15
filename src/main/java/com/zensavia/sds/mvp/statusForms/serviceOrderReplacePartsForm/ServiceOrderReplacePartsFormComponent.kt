/*
 * Dagger component, scoped per activity, that builds the replace-parts screen's bindings from its
 * module plus those exposed by ApplicationComponent and injects them into the activity.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(ServiceOrderReplacePartsFormModule::class),
        dependencies = arrayOf(ApplicationComponent::class))
interface ServiceOrderReplacePartsFormComponent {
    fun inject(activity: ServiceOrderReplacePartsFormActivity)
}
