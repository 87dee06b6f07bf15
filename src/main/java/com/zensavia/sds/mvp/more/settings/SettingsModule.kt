/*
 * Dagger module built around the view given to its constructor; supplies that view, a model and a
 * presenter, each under ActivityScope.
 */
package com.zensavia.sds.mvp.more.settings

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class SettingsModule(private val view: ISettingsView) {
    @ActivityScope
    @Provides
    internal fun provideView(): ISettingsView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): ISettingsModel {
        return SettingsModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: SettingsModel, scheduler: SchedulerProvider): ISettingsPresenter {
        return SettingsPresenter(view, model, scheduler)
    }

}
