/*
 * Binds the page-one view, model and presenter into the activity-scoped component that
 * CiRequestPage1Activity.onCreate builds, with the activity passing itself in as the view.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class CiRequestPage1Module(private val view: ICiRequestPage1View) {
    @Provides
    @ActivityScope
    internal fun provideView(): ICiRequestPage1View {
        return view
    }

    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository): ICiRequestPage1Model {
        return CiRequestPage1Model(repository)
    }

    @Provides
    @ActivityScope
    internal fun providePresenter(
            model: CiRequestPage1Model,
            scheduler: SchedulerProvider
    ): ICiRequestPage1Presenter {
        // This model comes from CiRequestPage1Model's @Inject constructor, a separate binding from
        // the interface instance that provideModel returns.
        return CiRequestPage1Presenter(view, model, scheduler)
    }
}
