/*
 * Activity-scoped Dagger graph for the search screen that builds on ApplicationComponent's
 * bindings and adds KnowledgeBaseSearchModule; inject fills the activity's @Inject fields.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [KnowledgeBaseSearchModule::class])
interface KnowledgeBaseSearchComponent {
    fun inject(activity: KnowledgeBaseSearchActivity)
}
