/*
 * Supplies the page's view, model and presenter to Dagger, one instance of each per activity
 * scope. The view is the one passed to the module's constructor.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class CiRequestPage3Module(private val view: ICiRequestPage3View) {

    @Provides
    @ActivityScope
    internal fun provideView(): ICiRequestPage3View {
        return view
    }

    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository): ICiRequestPage3Model {
        return CiRequestPage3Model(repository)
    }

    @Provides
    @ActivityScope
    internal fun providePresenter(model: CiRequestPage3Model, scheduler: SchedulerProvider): ICiRequestPage3Presenter {
        return CiRequestPage3Presenter(view, model, scheduler)
    }
}
