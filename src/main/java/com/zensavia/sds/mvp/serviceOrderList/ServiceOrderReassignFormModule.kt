/*
 * Dagger module that supplies the reassign form's view, model and presenter at activity scope; the
 * view is given to the constructor and returned as is.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class ServiceOrderReassignFormModule(private val view: IServiceOrderReassignFormView) {
    @ActivityScope
    @Provides
    internal fun provideView(): IServiceOrderReassignFormView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IServiceOrderReassignFormModel {
        return ServiceOrderReassignFormModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: ServiceOrderReassignFormModel,
                                  scheduler: SchedulerProvider): IServiceOrderReassignFormPresenter {
        return ServiceOrderReassignFormPresenter(view, model, scheduler)
    }
}
