/*
 * Dagger component, scoped per activity, that injects the page 5 activity from application
 * bindings and CiRequestPage5Module.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [CiRequestPage5Module::class])
interface CiRequestPage5Component {
    fun inject(activity: CiRequestPage5Activity)
}
