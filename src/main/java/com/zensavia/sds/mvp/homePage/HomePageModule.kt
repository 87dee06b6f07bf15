/*
 * Dagger module built around an existing home page view; it provides that view, the model and the
 * presenter, each activity-scoped.
 */
package com.zensavia.sds.mvp.homePage

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class HomePageModule (private val view: IHomePageView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IHomePageView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IHomePageModel {
        return HomePageModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: HomePageModel, scheduler: SchedulerProvider): IHomePagePresenter {
        return HomePagePresenter(view, model, scheduler)
    }
}
