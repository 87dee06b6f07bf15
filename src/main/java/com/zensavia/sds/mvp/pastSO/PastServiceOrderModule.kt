/*
 * Dagger module that holds the activity as the view and supplies activity-scoped view, model and
 * presenter instances.
 */
package com.zensavia.sds.mvp.pastSO

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class PastServiceOrderModule(private val view: IPastServiceOrderView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IPastServiceOrderView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IPastServiceOrderModel {
        return PastServiceOrderModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: PastServiceOrderModel, scheduler: SchedulerProvider): IPastServiceOrderPresenter {
        return PastServiceOrderPresenter(view, model , scheduler)
    }
}
