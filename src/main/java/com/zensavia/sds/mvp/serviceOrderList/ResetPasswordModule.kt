/*
 * Dagger module holding the view passed in at construction and providing view, model and presenter
 * in activity scope. The presenter receives a concrete ResetPasswordModel, which Dagger builds
 * through its @Inject constructor rather than through provideModel.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class ResetPasswordModule(private val view : IResetPasswordView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IResetPasswordView = view

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IResetPasswordModel = ResetPasswordModel(repository)

    @ActivityScope
    @Provides
    internal fun providePresenter(model: ResetPasswordModel, scheduler: SchedulerProvider): IResetPasswordPresenter = ResetPasswordPresenter(view,model,scheduler)
}
