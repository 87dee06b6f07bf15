/*
 * Activity-scoped Dagger component that joins CiRequestPage4Module with ApplicationComponent
 * bindings to inject the presenter into CiRequestPage4Activity.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [CiRequestPage4Module::class],
        dependencies = [ApplicationComponent::class])
interface CiRequestPage4Component {
    fun inject(activity: CiRequestPage4Activity)
}
