/*
 * Dagger module that keeps the view passed at construction and provides it together with a
 * presenter. The presenter is built from that view, an injected OutboundListModel and a
 * SchedulerProvider, each once per activity scope.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class OutboundListingModule(private val view: IOutboundListView) {
    @Provides
    @ActivityScope
    internal fun provideView(): IOutboundListView = view

    @Provides
    @ActivityScope
    internal fun providePresenter(
            model: OutboundListModel,
            scheduler: SchedulerProvider): IOutboundListPresenter {
        // Uses the module's own view field rather than the provided binding, so both refer to the
        // same instance.
        return OutboundListPresenter(view, model, scheduler)
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository) = 0

}
