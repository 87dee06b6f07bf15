/*
 * Dagger graph for the knowledge base parent activity, scoped per activity. It builds its bindings
 * from KnowledgeBaseParentModule plus whatever ApplicationComponent exposes.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [(ApplicationComponent::class)],
	modules = [(KnowledgeBaseParentModule::class)])
interface KnowledgeBaseParentComponent {
    fun inject(activity: KnowledgeBaseParentActivity)
}
