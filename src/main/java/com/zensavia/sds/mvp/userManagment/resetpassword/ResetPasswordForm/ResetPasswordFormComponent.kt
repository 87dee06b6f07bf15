/*
 * Activity-scoped Dagger component that combines the application component's bindings with
 * ResetPasswordFormModule to fill ResetPasswordFormActivity.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(ResetPasswordFormModule::class))
interface ResetPasswordFormComponent {
    fun inject(activity: ResetPasswordFormActivity)
}
