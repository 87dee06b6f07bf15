/*
 * Supplies the homepage's activity-scoped bindings: the view handed in when the module is built,
 * and a presenter made from that same view, the Dagger-built model and a scheduler provider.
 * Within one component instance, each scoped binding is created once and then reused.
 */
package com.zensavia.sds.mvp.InventoryHomepage

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class InventoryHomepageModule(private val view: IInventoryHomepageView) {
    @Provides
    @ActivityScope
    internal fun provideView(): IInventoryHomepageView {
        return view
    }
    @ActivityScope
    @Provides
    internal fun providePresenter(model: InventoryHomepageModel, scheduler: SchedulerProvider): IInventoryHomepagePresenter {
        return InventoryHomepagePresenter(view, model, scheduler)
    }
    // Placeholder binding; the model itself is supplied through its @Inject constructor.
    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository): Int {
        return 0
    }
}
