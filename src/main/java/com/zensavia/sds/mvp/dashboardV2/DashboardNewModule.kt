/*
 * Dagger module that keeps the activity's view and binds the view, model and presenter, one of
 * each per ActivityScope component.
 */
package com.zensavia.sds.mvp.dashboardV2

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class DashboardNewModule(private val view: IDashboardNewView) {
    @ActivityScope
    @Provides
    internal fun provideView(): IDashboardNewView =
        view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository) =
        DashboardNewModel(repository) as IDashboardNewModel

    @ActivityScope
    @Provides
    internal fun providePresenter(model: DashboardNewModel, scheduler: SchedulerProvider) =
        DashboardNewPresenter(view, model, scheduler) as IDashboardNewPresenter
}
