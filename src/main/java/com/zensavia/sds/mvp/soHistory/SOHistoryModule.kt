/*
 * Supplies the view, model and presenter for the history screen, each scoped to one component
 * instance, and the view is the fragment passed to the constructor.
 */
package com.zensavia.sds.mvp.soHistory

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class SOHistoryModule(private val view: ISOHistoryView) {
    @ActivityScope
    @Provides
    internal fun provideView(): ISOHistoryView = view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): ISOHistoryModel = SOHistoryModel(repository)

    @ActivityScope
    @Provides
    internal fun providePresenter(model: SOHistoryModel, scheduler: SchedulerProvider): ISOHistoryPresenter = SOHistoryPresenter(view, model, scheduler)
}
