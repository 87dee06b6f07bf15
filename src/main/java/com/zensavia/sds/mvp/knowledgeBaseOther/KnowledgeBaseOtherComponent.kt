/*
 * Dagger component that builds this screen's presenter from the module and the application
 * component, and injects it into the activity.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(ApplicationComponent::class),modules = arrayOf(KnowledgeBaseOtherModule::class))
interface KnowledgeBaseOtherComponent {
    fun inject(activity: KnowledgeBaseOtherActivity)
}
