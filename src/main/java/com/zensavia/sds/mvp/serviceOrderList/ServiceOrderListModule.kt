/*
 * Supplies the list screen's view, model and presenter, each activity-scoped, so one component
 * shares one instance of each. The presenter uses the constructor's view and a concrete
 * ServiceOrderListModel, which Dagger builds through its @Inject constructor rather than through
 * provideModel.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class ServiceOrderListModule(private val view: IServiceOrderListView) {
    @ActivityScope
    @Provides
    internal fun provideView(): IServiceOrderListView {
        return view;
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IServiceOrderListModel {
        return ServiceOrderListModel(repository);
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: ServiceOrderListModel, scheduler: SchedulerProvider): IServiceOrderListPresenter {
        return ServiceOrderListPresenter(view, model, scheduler);
    }
}
