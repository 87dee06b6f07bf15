/*
 * Dagger module for the article screen: it keeps the view given at construction and provides the
 * view, model and presenter, each activity-scoped.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class KnowledgeBaseArticleModule(private val view: IKnowledgeBaseArticleView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IKnowledgeBaseArticleView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IKnowledgeBaseArticleModel {
        return KnowledgeBaseArticleModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: KnowledgeBaseArticleModel, scheduler: SchedulerProvider): IKnowledgeBaseArticlePresenter {
        return KnowledgeBaseArticlePresenter(view, model, scheduler)
    }

}
