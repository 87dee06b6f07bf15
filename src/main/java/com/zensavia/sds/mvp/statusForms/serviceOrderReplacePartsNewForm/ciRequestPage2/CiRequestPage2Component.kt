/*
 * Dagger component for the second page: it takes shared bindings from the application component
 * and adds CiRequestPage2Module's bindings when injecting the activity.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class],
        modules = [CiRequestPage2Module::class])
interface CiRequestPage2Component {
    fun inject(activity: CiRequestPage2Activity)
}
