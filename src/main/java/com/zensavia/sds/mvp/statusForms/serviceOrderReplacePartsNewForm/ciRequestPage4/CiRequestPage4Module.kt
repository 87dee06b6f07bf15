/*
 * Dagger module for this page, with every binding scoped to the activity: it returns the view
 * given to its constructor, and the presenter receives that same view. The presenter's model
 * parameter is the concrete class, so Dagger builds it through its @Inject constructor rather than
 * through provideModel.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class CiRequestPage4Module(private val view: ICiRequestPage4View) {
    @Provides
    @ActivityScope
    internal fun provideView(): ICiRequestPage4View {
        return view
    }

    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository):ICiRequestPage4Model{
        return CiRequestPage4Model(repository)
    }

    @Provides
    @ActivityScope
    internal fun providePresenter(model: CiRequestPage4Model,schedulerProvider: SchedulerProvider) : ICiRequestPage4Presenter{
        return CiRequestPage4Presenter(view,model,schedulerProvider)
    }
}
