/*
 * Supplies the page's view, model and presenter to Dagger, each under @ActivityScope so one scope
 * reuses a single instance.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class CiRequestPage5Module(private val view: ICiRequestPage5View) {

    @ActivityScope
    @Provides
    internal fun provideView() : ICiRequestPage5View = this.view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository) : ICiRequestPage5Model = CiRequestPage5Model(repository)

    @ActivityScope
    @Provides
    internal fun providePresenter(model: CiRequestPage5Model, scheduler: SchedulerProvider) : ICiRequestPage5Presenter {
        // The presenter gets the same view instance the module was constructed with, not one
        // resolved from the graph.
        return CiRequestPage5Presenter(view, model, scheduler)
    }

}
