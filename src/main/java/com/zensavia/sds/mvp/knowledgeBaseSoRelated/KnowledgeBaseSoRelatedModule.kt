/*
 * Dagger module that supplies the related-items screen's view, model and presenter at activity
 * scope. It builds the model from the injected repository and gives the presenter the same view
 * instance that was passed into this module.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class KnowledgeBaseSoRelatedModule(private val view: IKnowledgeBaseSoRelatedView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IKnowledgeBaseSoRelatedView = view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository) : IKnowledgeBaseSoRelatedModel = KnowledgeBaseSoRelatedModel(repository)

    @ActivityScope
    @Provides
    internal fun providePresenter(model: KnowledgeBaseSoRelatedModel, scheduler: SchedulerProvider) : IKnowledgeBaseSoRelatedPresenter =
        KnowledgeBaseSoRelatedPresenter(view, model, scheduler)
}
