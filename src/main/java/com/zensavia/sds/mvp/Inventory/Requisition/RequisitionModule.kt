/*
 * Dagger module built around one IRequisitionView instance; it supplies that view and a presenter
 * wired to it, the injected RequisitionModel and the scheduler provider, all under the activity
 * scope.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class RequisitionModule(private val view : IRequisitionView){

    @ActivityScope
    @Provides
    internal fun provideView(): IRequisitionView = view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): Int = 0


    @ActivityScope
    @Provides
    internal fun providePresenter(model : RequisitionModel, scheduler: SchedulerProvider) : IRequisitionPresenter = RequisitionPresenter(view, model, scheduler)
}
