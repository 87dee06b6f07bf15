/*
 * Dagger module that supplies the screen's view and presenter in ActivityScope; the presenter is
 * built from the view passed to this module's constructor, the model Dagger creates through its
 * @Inject constructor, and a SchedulerProvider.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class InventoryCiPropertiesModule(private val view: IInventoryCiPropertiesView) {
    @ActivityScope
    @Provides
    internal fun provideView() = view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): Int {
        return 0
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: InventoryCiPropertiesModel, scheduler: SchedulerProvider): IInventoryCiPropertiesPreseter {
        return InventoryCiPropertiesPresenter(view, model, scheduler)
    }
}
