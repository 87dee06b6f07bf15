/*
 * Dagger module for the search screen that provides its view, model and presenter in activity
 * scope; the view is the instance passed to the module's constructor, and the presenter provider
 * reuses it directly.
 */
package com.zensavia.sds.mvp.search

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class SearchModule(private val view: ISearchView) {

    @Provides
    @ActivityScope
    internal fun provideView(): ISearchView = view

    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository): ISearchModel = SearchModel(repository)

    @Provides
    @ActivityScope
    internal fun providePresenter(model: SearchModel, scheduler: SchedulerProvider):
            ISearchPresenterPresenter = SearchPresenter(view, model, scheduler)
}
