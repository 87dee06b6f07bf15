/*
 * Activity-scoped Dagger component that joins CiRequestPage1Module with the application component,
 * which supplies the bindings the module needs but does not provide, to inject the page-one
 * activity.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(
        modules = [CiRequestPage1Module::class],
        dependencies = [ApplicationComponent::class])
interface CiRequestPage1Component {
    fun inject(activity: CiRequestPage1Activity)
}
