/*
 * Dagger module, scoped to the activity, that provides the view passed to its constructor, a model
 * wrapping the repository, and a presenter wired to that same view. The presenter provider asks
 * for the concrete ChangePasswordModel, so Dagger builds that argument through the class's @Inject
 * constructor rather than through provideModel.
 */
package com.zensavia.sds.mvp.more.changePassword

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordModule(private val view: IChangePasswordView) {
    @ActivityScope
    @Provides
    internal fun provideView(): IChangePasswordView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IChangePasswordModel {
        return ChangePasswordModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: ChangePasswordModel, scheduler: SchedulerProvider): IChangePasswordPresenterPresenter {
        return ChangePasswordPresenter(view, model, scheduler)
    }
}
