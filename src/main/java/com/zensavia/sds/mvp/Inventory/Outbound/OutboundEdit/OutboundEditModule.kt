/*
 * Dagger module created with the activity's view; it passes that same view to the presenter it
 * builds, so presenter and screen share one instance per activity scope.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class OutboundEditModule(private val view: IOutboundEditView){

    @ActivityScope
    @Provides
    internal fun provideView(): IOutboundEditView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model:OutboundEditModel, scheduler: SchedulerProvider): IOutboundEditPresenter{
        return OutboundEditPresenter(view,model, scheduler)
    }

    // Placeholder binding; OutboundEditModel itself is built through its @Inject constructor
    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): Int {
        return 0
    }


}
