/*
 * Dagger module for the add-attachment screen that hands out the view given at construction, a
 * model wrapping the repository, and the presenter.
 */
package com.zensavia.sds.mvp.soAddAttachment

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class SOAddAttachmentModule(private val view: ISOAddAttachmentView) {

    @Provides
    @ActivityScope
    internal fun provideView(): ISOAddAttachmentView {
        return view
    }

    @Provides
    @ActivityScope
    internal fun provideModel(repository: IRepository): ISOAddAttachmentModel {
        return SOAddAttachmentModel(repository)
    }

    @Provides
    @ActivityScope
    internal fun providePresenter(
            model: SOAddAttachmentModel,
            scheduler: SchedulerProvider
    ): ISOAddAttachmentPresenter {
        return SOAddAttachmentPresenter(view, model, scheduler)
    }
}
