/*
 * Dagger module built with the screen's view that provides the view, the model and the presenter,
 * each scoped to the activity.
 */
package com.zensavia.sds.mvp.timelinechat

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class IncidentChatModule(private val view : IIncidentChatView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IIncidentChatView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository : IRepository): IIncidentChatModel {
        return IncidentChatModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: IncidentChatModel, scheduler: SchedulerProvider): IIncidentChatPresenter {
        return IncidentChatPresenter(view, model, scheduler)
    }
}
