/*
 * Supplies the login screen's view, model and presenter to Dagger at activity scope. The view is
 * the instance passed to the constructor, and the presenter is built with that same view plus a
 * model and a scheduler.
 */
package com.zensavia.sds.engineer.mvp.login

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.mvp.login.ILoginModel
import com.zensavia.sds.mvp.login.ILoginPresenter
import com.zensavia.sds.mvp.login.ILoginView
import com.zensavia.sds.mvp.login.LoginModel
import com.zensavia.sds.mvp.login.LoginPresenter
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

/**
 * @description Login Module
 */
@Module
class LoginModule(private val view: ILoginView) {

    /**
     * Exposes the constructor's view so other bindings can depend on ILoginView.
     */
    @ActivityScope
    @Provides
    internal fun provideView(): ILoginView {
        return view
    }

    /**
     * Builds one model per component around the injected repository.
     */
    @ActivityScope
    @Provides internal fun provideModel(repository: IRepository): ILoginModel {
        return LoginModel(repository)
    }

    @ActivityScope
    @Provides internal fun providePresenter(model : LoginModel, scheduler: SchedulerProvider): ILoginPresenter {
        return LoginPresenter(view, model, scheduler)
    }
}
