/*
 * Dagger module that hands the activity-scoped view and presenter to the component. The presenter
 * is built from the view passed to this module's constructor, the injected ManualSignOffModel and
 * a SchedulerProvider.
 */
package com.zensavia.sds.mvp.manualSignOff

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class ManualSignOffModule(private val view: IManualSignOffView) {
    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository): Int = 0

    @Provides
    @ActivityScope
    internal fun provideView() = view

    @Provides
    @ActivityScope
    internal fun providePresenter(model: ManualSignOffModel, scheduler: SchedulerProvider): IManualSignOffPresenter =
            ManualSignOffPresenter(view, model, scheduler)
}
