/*
 * Provides the main screen's view, model and presenter, each built once per MainComponent through
 * @ActivityScope.
 */
package com.zensavia.sds.mvp.main

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class MainModule(private val view: IMainView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IMainView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IMainModel {
        return MainModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: MainModel, scheduler: SchedulerProvider): IMainPresenter {
        return MainPresenter(view, model, scheduler)
    }
}
