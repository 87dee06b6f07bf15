/*
 * Wires up this page's view, model and presenter for the activity scope. The view comes from this
 * module's constructor, and the presenter is built from that same view plus the injected model and
 * scheduler provider.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class CiRequestPage2Module(private val view: ICiRequestPage2View) {

    @ActivityScope
    @Provides
    internal fun provideView(): ICiRequestPage2View {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): ICiRequestPage2Model {
        return CiRequestPage2Model(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: CiRequestPage2Model, scheduler: SchedulerProvider): ICiRequestPage2Presenter {
        return CiRequestPage2Presenter(view, model, scheduler)
    }
}
