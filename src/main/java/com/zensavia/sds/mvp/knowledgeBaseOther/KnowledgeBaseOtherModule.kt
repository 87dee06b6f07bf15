/*
 * Supplies the view, model and presenter to this screen's component, one instance of each per
 * component through ActivityScope. The view is the activity passed to the constructor, and the
 * presenter gets the concrete KnowledgeBaseOtherModel, built through its @Inject constructor.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class KnowledgeBaseOtherModule(private val view: IKnowledgeBaseOtherView) {
    @ActivityScope
    @Provides
    internal fun provideView(): IKnowledgeBaseOtherView {
        return view
    }
    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IKnowledgeBaseOtherModel {
        return KnowledgeBaseOtherModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(
        model: KnowledgeBaseOtherModel,
        scheduler: SchedulerProvider
    ): IKnowledgeBaseOtherPresenter {
        return KnowledgeBaseOtherPresenter(view, model, scheduler)
    }
}
