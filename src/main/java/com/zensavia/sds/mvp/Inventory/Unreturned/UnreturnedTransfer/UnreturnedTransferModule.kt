/*
 * Dagger module that keeps the view the activity hands over and builds the presenter from that
 * view, the injected model and a SchedulerProvider. The view and presenter bindings are
 * activity-scoped, giving one instance each per component.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class UnreturnedTransferModule(private val view: IUnreturnedTransferView) {
  @ActivityScope
  @Provides
  internal fun provideView() = view

  @ActivityScope
  @Provides
  internal fun providePresenter(model: UnreturnedTransferModel, scheduler: SchedulerProvider): IUnreturnedTransferPresenter = UnreturnedTransferPresenter(view, model, scheduler)

  @ActivityScope
  @Provides
  internal fun provideModel(repository: IRepository): Int {
    return 0
  }

}
