/*
 * Dagger module for the service order resolve form screen: it hands out the view given at
 * construction, wraps the repository in a ServiceOrderResolveFormModel, and builds the presenter
 * from the view, a model and the scheduler provider.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class ServiceOrderResolveFormModule(private val view: IServiceOrderResolveFormView) {
    @Provides
    @ActivityScope
    internal fun provideView(): IServiceOrderResolveFormView {
        return view
    }

    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository): IServiceOrderResolveFormModel {
        return ServiceOrderResolveFormModel(repository)
    }

    @Provides
    @ActivityScope
    internal fun providePresenter(
            model: ServiceOrderResolveFormModel,
            scheduler: SchedulerProvider
    ): IServiceOrderResolveFormPresenter {
        return ServiceOrderResolveFormPresenter(view, model, scheduler)
    }
}
