/*
 * Dagger module for the inbound screen that hands out the view given to its constructor. It builds
 * the presenter from that view, the injected model and a scheduler provider, one instance per
 * activity scope.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class InboundListModule(private val view: IInboundListView) {
@ActivityScope
@Provides
internal fun provideView():IInboundListView = view
@ActivityScope
@Provides
internal fun providePresenter(model: InboundListModel,
                              scheduler: SchedulerProvider):IInboundListPresenter {
    return InboundListPresenter(view,model,scheduler)
}

@ActivityScope
@Provides
internal fun provideModel(repository: IRepository):Int = 0

}
