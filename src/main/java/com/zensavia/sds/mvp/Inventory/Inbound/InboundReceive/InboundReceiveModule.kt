/*
 * Dagger module built with the activity as view. It supplies that view and an
 * InboundReceivePresenter made from the view, the injected InboundReceiveModel and
 * SchedulerProvider, all under ActivityScope.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Provides

@dagger.Module
class InboundReceiveModule(private val view: IInboundReceiveView) {
    @Provides
    @ActivityScope
    internal fun provideView(): IInboundReceiveView = view

    @Provides
    @ActivityScope
    internal fun providePresenter(model: InboundReceiveModel, scheduler: SchedulerProvider): IInboundReceivePresenter = InboundReceivePresenter(view,model,scheduler)

    @Provides
    @ActivityScope
    internal fun provideModal(repository: IRepository): Int = 0

}
