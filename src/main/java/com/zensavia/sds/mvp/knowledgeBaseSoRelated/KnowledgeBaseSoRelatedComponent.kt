/*
 * Dagger component, scoped to the activity, that injects the presenter into the activity from its
 * module plus bindings exposed by the application component.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(
        dependencies = arrayOf(ApplicationComponent::class),
        modules = arrayOf(KnowledgeBaseSoRelatedModule::class)
)
interface KnowledgeBaseSoRelatedComponent {
    fun inject(activity: KnowledgeBaseSoRelatedActivity)
}
