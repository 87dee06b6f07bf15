/*
 * Dagger component for the activity scope that takes shared bindings from ApplicationComponent and
 * IncidentChatModule and injects them into IncidentChatActivity.
 */
package com.zensavia.sds.mvp.timelinechat

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [IncidentChatModule::class])
interface IncidentChatComponent {
    fun inject(activity: IncidentChatActivity)
}
