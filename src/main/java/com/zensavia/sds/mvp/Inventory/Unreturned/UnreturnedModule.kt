/*
 * Dagger module that holds the view given to its constructor and supplies it, plus a presenter, at
 * activity scope. The presenter is wired to that same view instance, the injected UnreturnedModel
 * and the scheduler provider.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class UnreturnedModule (private val view: IUnreturnedView) {
    @ActivityScope
    @Provides
    internal fun provideView(): IUnreturnedView = view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): Int = 0

    @ActivityScope
    @Provides
    internal fun providePresenter(model: UnreturnedModel, scheduler: SchedulerProvider): IUnreturnedPresenter = UnreturnedPresenter(view, model, scheduler)
}
