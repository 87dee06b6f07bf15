/*
 * Supplies the activity-scoped view, model and presenter. The view is passed in when the module is
 * constructed, then returned by provideView and handed straight to the presenter.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class KnowledgeBaseParentModule(private val view: IKnowledgeBaseParentView) {
    @Provides
    @ActivityScope
    internal fun provideView() = view

    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository): IKnowledgeBaseParentModel =
			KnowledgeBaseParentModel(repository)

    @Provides
    @ActivityScope
    internal fun providePresenter(model: KnowledgeBaseParentModel, scheduler: SchedulerProvider):
	    IKnowledgeBaseParentPresenter = KnowledgeBaseParentPresenter(view, model, scheduler)

}
