/*
 * Supplies the search screen's view, model and presenter, each once per ActivityScope component,
 * with the view being the activity passed in. providePresenter takes the concrete
 * KnowledgeBaseSearchModel, which Dagger builds through its @Inject constructor rather than
 * provideModel. IRepository has to come from ApplicationComponent.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class KnowledgeBaseSearchModule(private val view: IKnowledgeBaseSearchView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IKnowledgeBaseSearchView = view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IKnowledgeBaseSearchModel = KnowledgeBaseSearchModel(repository)

    @ActivityScope
    @Provides
    internal fun providePresenter(model: KnowledgeBaseSearchModel, scheduler: SchedulerProvider): IKnowledgeBaseSearchPresenterPresenter = KnowledgeBaseSearchPresenter(view, model, scheduler)
}
