/*
 * Supplies the on-hold screen's view, model and presenter, each scoped once per activity
 * component. The view is the activity passed into the constructor. The presenter receives the
 * concrete model class, which Dagger builds through its @Inject constructor, not the instance
 * returned by provideModel.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class ServiceOrderOnHoldFormModule(private val view: IServiceOrderOnHoldFormView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IServiceOrderOnHoldFormView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IServiceOrderOnHoldFormModel {
        return ServiceOrderOnHoldFormModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: ServiceOrderOnHoldFormModel, scheduler: SchedulerProvider): IServiceOrderOnHoldFormPresenter {
        // The presenter receives the same view instance that provideView returns.
        return ServiceOrderOnHoldFormPresenter(view, model, scheduler)
    }
}
