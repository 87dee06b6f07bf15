/*
 * Activity-scoped Dagger component that combines the application component's bindings with
 * FEUserActivityLogModule to inject FEUserActivityLogActivity.
 */
package com.zensavia.sds.mvp.feUserLog

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(FEUserActivityLogModule::class))
interface FEUserActivityLogComponent {
    fun inject(activity: FEUserActivityLogActivity)
}
