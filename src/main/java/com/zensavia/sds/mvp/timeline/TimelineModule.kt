/*
 * Activity-scoped Dagger bindings for the timeline view, model and presenter. providePresenter
 * takes the concrete TimelineModel, which Dagger builds through its @Inject constructor rather
 * than through provideModel.
 */
package com.zensavia.sds.mvp.timeline

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class TimelineModule(private val view: ITimelineView) {

    @ActivityScope
    @Provides
    internal fun provideView(): ITimelineView {
        return view
    }


    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): ITimelineModel {
        return TimelineModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: TimelineModel, scheduler: SchedulerProvider): ITimelinePresenter {
        return TimelinePresenter(view, model, scheduler)
    }


}
