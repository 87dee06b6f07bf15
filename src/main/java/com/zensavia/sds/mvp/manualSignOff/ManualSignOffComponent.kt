/*
 * Dagger component, built per activity from the application component and ManualSignOffModule,
 * that injects ManualSignOffActivity.
 */
package com.zensavia.sds.mvp.manualSignOff

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(ManualSignOffModule::class), dependencies = arrayOf(ApplicationComponent::class))
 interface ManualSignOffComponent {
    fun inject(activity: ManualSignOffActivity)
}
