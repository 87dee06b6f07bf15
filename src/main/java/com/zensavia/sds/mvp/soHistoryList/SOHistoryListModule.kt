/*
 * Supplies the view, model and presenter for the history screen, each scoped to the activity. The
 * presenter is built from the stored view, the scheduler provider and the concrete
 * SOHistoryListModel, which Dagger creates through its @Inject constructor rather than through
 * provideModel.
 */
package com.zensavia.sds.mvp.soHistoryList

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class SOHistoryListModule(private val view: ISOHistoryListView) {

    @ActivityScope
    @Provides
    internal fun provideView(): ISOHistoryListView = view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): ISOHistoryListModel = SOHistoryListModel(repository)

    @ActivityScope
    @Provides
    internal fun providePresenter(model: SOHistoryListModel, scheduler: SchedulerProvider): ISOHistoryListPresenter =
            SOHistoryListPresenter(view, model, scheduler)

}
