/*
 * Supplies the view, model and presenter for the service order details screen under activity
 * scope, with the view held from construction. The presenter receives the view field directly and
 * a ServiceOrderDetailsModel built through its @Inject constructor, not the instance provideModel
 * returns.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class ServiceOrderDetailsModule(private val view: IServiceOrderDetailsView) {
    @ActivityScope
    @Provides
    internal fun provideView(): IServiceOrderDetailsView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IServiceOrderDetailsModel {
        return ServiceOrderDetailsModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: ServiceOrderDetailsModel, scheduler: SchedulerProvider): IServiceOrderDetailsPresenter {
        return ServiceOrderDetailsPresenter(view, model, scheduler)
    }
}
