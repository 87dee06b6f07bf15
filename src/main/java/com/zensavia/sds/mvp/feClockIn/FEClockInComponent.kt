/*
 * Dagger component, scoped to one activity, that combines application-level bindings with
 * FEClockInModule and injects them into FEClockInActivity.
 */
package com.zensavia.sds.mvp.feClockIn

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(FEClockInModule::class))
interface FEClockInComponent {
    fun inject(activity: FEClockInActivity)
}
