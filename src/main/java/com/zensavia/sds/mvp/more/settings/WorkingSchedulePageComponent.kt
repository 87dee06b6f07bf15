/*
 * Dagger component for the working schedule page: combines ApplicationComponent with
 * WorkingSchedulePageModule and injects into WorkingSchedulePageFragment.
 */
package com.zensavia.sds.mvp.more.settings

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.mvp.workingSchedule.WorkingSchedulePageFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [WorkingSchedulePageModule::class])
interface WorkingSchedulePageComponent {
    fun inject(activity: WorkingSchedulePageFragment)
}
