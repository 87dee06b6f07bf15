/*
 * Dagger module for the requisition form screen that supplies, per activity scope, the view passed
 * into its constructor and a presenter. The presenter is built from that same view, an injected
 * RequisitionFormModel and a SchedulerProvider.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class RequisitionFormModule(private val view: IRequisitionFormView){
    @ActivityScope
    @Provides
    internal fun provideView(): IRequisitionFormView{
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): Int{
        return 0
    }
    @ActivityScope
    @Provides
    internal fun providePresenter(model: RequisitionFormModel, scheduler: SchedulerProvider): IRequisitionFormPresenter{
        // Uses the constructor's view field directly, so the presenter and the provided view
        // binding are the same instance.
        return RequisitionFormPresenter(view,model,scheduler)
    }
}
