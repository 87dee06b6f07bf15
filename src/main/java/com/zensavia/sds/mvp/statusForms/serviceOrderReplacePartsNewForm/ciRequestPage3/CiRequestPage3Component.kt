/*
 * Dagger graph scoped to one activity that injects CiRequestPage3Activity, using
 * CiRequestPage3Module plus objects exposed by ApplicationComponent.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [CiRequestPage3Module::class])
interface CiRequestPage3Component {
    fun inject(activity: CiRequestPage3Activity)
}
