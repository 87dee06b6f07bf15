/*
 * Supplies Dagger with the activity-scoped view, model and presenter for the FE user activity log
 * screen. The view is passed in when the module is built, and the model wraps the shared
 * repository.
 */
package com.zensavia.sds.mvp.feUserLog

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

/**
 * FEUserActivityLogModule
 * <br>
 *
 * Add Components into Dagger Component. For subComponent, skip this step.
 * <br>
 *
 * - View
 * - Model
 * - Presenter
 */
@Module
class FEUserActivityLogModule constructor(private val view: IFEUserActivityLogView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IFEUserActivityLogView = view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository):
            IFEUserActivityLogModel = FEUserActivityLogModel(repository)

    /**
     * The presenter gets the same view instance this module holds, plus the scheduler provider it
     * uses to switch between io and ui threads.
     */
    @ActivityScope
    @Provides
    internal fun providePresenter(model: FEUserActivityLogModel, scheduler: SchedulerProvider):
            IFEUserActivityLogPresenter = FEUserActivityLogPresenter(view, model, scheduler)
}
