/*
 * Dagger module for the working schedule page, holding the view passed at construction and
 * supplying it, a model and a presenter under ActivityScope, laid out like SettingsModule.
 */
package com.zensavia.sds.mvp.more.settings

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.mvp.workingSchedule.IWorkingSchedulePageModel
import com.zensavia.sds.mvp.workingSchedule.IWorkingSchedulePagePresenter
import com.zensavia.sds.mvp.workingSchedule.IWorkingSchedulePageView
import com.zensavia.sds.mvp.workingSchedule.WorkingSchedulePageModel
import com.zensavia.sds.mvp.workingSchedule.WorkingSchedulePagePresenter
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class WorkingSchedulePageModule(private val view: IWorkingSchedulePageView) {
    @ActivityScope
    @Provides
    internal fun provideView(): IWorkingSchedulePageView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IWorkingSchedulePageModel  {
        return WorkingSchedulePageModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: WorkingSchedulePageModel, scheduler: SchedulerProvider): IWorkingSchedulePagePresenter {
        return WorkingSchedulePagePresenter(view, model, scheduler)
    }

}
