/*
 * Activity-scoped Dagger component that injects SOAddAttachmentActivity. IRepository and
 * SchedulerProvider, which its module uses but does not provide, come from ApplicationComponent.
 */
package com.zensavia.sds.mvp.soAddAttachment

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(SOAddAttachmentModule::class))
interface SOAddAttachmentComponent {
    fun inject(activity: SOAddAttachmentActivity)
}
