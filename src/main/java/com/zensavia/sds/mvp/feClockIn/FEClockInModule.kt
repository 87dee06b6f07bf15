/*
 * Dagger module built around a view instance that already exists. It supplies that view, a
 * repository-backed model and a presenter at activity scope, so each component instance reuses one
 * of each binding.
 */
package com.zensavia.sds.mvp.feClockIn

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class FEClockInModule(private val view: IFEClockInView) {


    @ActivityScope
    @Provides
    internal fun provideView(): IFEClockInView {
        return view
    }


    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IFEClockInModel {
        return FEClockInModel(repository)
    }


    @ActivityScope
    @Provides
    internal fun providePresenter(model: FEClockInModel, scheduler: SchedulerProvider): IFEClockInPresenter {
        return FEClockInPresenter(view, model, scheduler)
    }


}
