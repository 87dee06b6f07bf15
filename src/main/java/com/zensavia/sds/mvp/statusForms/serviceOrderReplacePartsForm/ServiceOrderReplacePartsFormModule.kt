/*
 * Supplies the replace-parts form's view, model and presenter to an activity-scoped Dagger
 * component, so each is created once per component. The view is the one handed to the constructor,
 * the model wraps the injected repository, and the presenter is built from that same view plus a
 * model and a scheduler that Dagger resolves.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

/** Expose [IServiceOrderReplacePartsFormView] and [IServiceOrderReplacePartsFormModel] deps to Dagger's graph.  */
@Module
class ServiceOrderReplacePartsFormModule(private val view: IServiceOrderReplacePartsFormView) {

    @Provides
    @ActivityScope
    internal fun provideView(): IServiceOrderReplacePartsFormView {
        return view
    }

    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository): IServiceOrderReplacePartsFormModel {
        return ServiceOrderReplacePartsFormModel(repository)
    }

    @Provides
    @ActivityScope
    internal fun providePresenter(
            model: ServiceOrderReplacePartsFormModel,
            scheduler: SchedulerProvider
    ): IServiceOrderReplacePartsFormPresenter {
        // The presenter asks for the concrete model type, which is a different Dagger key from the
        // interface that provideModel returns.
        return ServiceOrderReplacePartsFormPresenter(view, model, scheduler)
    }

}
