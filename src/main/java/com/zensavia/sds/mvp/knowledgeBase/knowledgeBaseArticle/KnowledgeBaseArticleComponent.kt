/*
 * Dagger component scoped to the activity. It takes bindings from ApplicationComponent and
 * KnowledgeBaseArticleModule and injects them into KnowledgeBaseArticleActivity.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class]
        , modules = [KnowledgeBaseArticleModule::class])
interface KnowledgeBaseArticleComponent {
    fun inject(activity: KnowledgeBaseArticleActivity)
}
