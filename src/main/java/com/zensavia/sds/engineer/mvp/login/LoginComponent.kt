/*
 * Dagger component for the login screen at activity scope, combining LoginModule with bindings
 * exposed by ApplicationComponent.
 */
package com.zensavia.sds.engineer.mvp.login

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.mvp.login.LoginActivity
import dagger.Component

/**
 * @description Login Component
 */
@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [LoginModule::class])
interface LoginComponent {
    fun inject(activity: LoginActivity)
}
