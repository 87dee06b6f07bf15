package com.zensavia.sds.mvp.historytab

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

/**
 * HistoryMainModule
 * <br>
 *
 * Add Components into Dagger Component. For subComponent, skip this step.
 * <br>
 *
 * - View
 * - Model
 * - Presenter
 *
 * @property view The basic reference of [HistoryMainActivity]
 *
 * See [HistoryMainComponent]
 */
@Module
class HistoryMainModule constructor(private val view: IHistoryMainView) {

    /**
     * The same view instance is returned for every injection within this activity scope.
     */
    @ActivityScope
    @Provides
    internal fun provideView(): IHistoryMainView = view

    /**
     * Provides the IHistoryMainModel binding from the application-level repository.
     */
    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IHistoryMainModel =
            HistoryMainModel(repository)

    @ActivityScope
    @Provides
    internal fun providePresenter(model: HistoryMainModel,
                         scheduler: SchedulerProvider): IHistoryMainPresenter
            = HistoryMainPresenter(view, model, scheduler)

}
