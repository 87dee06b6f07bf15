/*
 * Supplies the update-profile view, model and presenter for one activity scope, with the view
 * passed in through the constructor.
 */
package com.zensavia.sds.mvp.more.updateProfile

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class UpdateProfileModule(private val view: IUpdateProfileView) {
    @ActivityScope
    @Provides
    internal fun provideView(): IUpdateProfileView {
        return view
    }

    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository): IUpdateProfileModel {
        return UpdateProfileModel(repository)
    }

    @Provides
    @ActivityScope
    internal fun providePresenter(
        model: UpdateProfileModel,
        scheduler: SchedulerProvider
    ): IUpdateProfilePresenterPresenter {
        return UpdateProfilePresenter(view, model, scheduler)
    }
}
