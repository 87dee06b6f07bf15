/*
 * Dagger module that keeps the form view handed in by the activity and provides the view, the
 * model and the presenter once per activity scope.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class ResetPasswordFormModule(private val view: IResetPasswordFormView) {

    @ActivityScope
    @Provides
    internal fun provideView(): IResetPasswordFormView {
        return view
    }

    @ActivityScope
    @Provides
    internal fun provideModel(repository: IRepository): IResetPasswordFormModel {
        return ResetPasswordFormModel(repository)
    }

    @ActivityScope
    @Provides
    internal fun providePresenter(model: ResetPasswordFormModel, scheduler: SchedulerProvider): IResetPasswordFormPresenter {
        return ResetPasswordFormPresenter(view, model, scheduler)
    }
}
