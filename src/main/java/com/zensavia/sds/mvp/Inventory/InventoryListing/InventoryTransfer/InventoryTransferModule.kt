/*
 * Dagger module built with the activity as its view. It returns that view and combines it with the
 * model and a SchedulerProvider into an InventoryTransferPresenter held once per activity scope.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class InventoryTransferModule(private val view: IInventoryTransferView) {
    @ActivityScope
    @Provides
    internal fun provideView(): IInventoryTransferView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: InventoryTransferModel, scheduler: SchedulerProvider):
            IInventoryTransferPresenter {
        return InventoryTransferPresenter(view, model, scheduler)
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): Int {
        return 0
    }
}
