/*
 * Dagger module for the inventory listing screen. It hands out the view given to its constructor
 * and builds the presenter from that same view, the injected model and a scheduler provider.
 * Because the bindings are activity-scoped, each is created once per component.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class InventoryListingModule(private val view: IInventoryListingView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IInventoryListingView = view

    @ActivityScope
    @Provides
    internal fun providePresenter(model: InventoryListingModel,
                                  scheduler: SchedulerProvider): IInventoryListingPresenter
            = InventoryListingPresenter(view, model = model, scheduler = scheduler)

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): Int {

        return 0
    }
}
