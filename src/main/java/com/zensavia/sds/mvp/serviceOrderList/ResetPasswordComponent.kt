/*
 * Dagger component for the reset password screen, scoped to the activity; it draws shared bindings
 * from ApplicationComponent and screen bindings from ResetPasswordModule.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordActivity

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(ApplicationComponent::class),
        modules = arrayOf(ResetPasswordModule::class))
interface ResetPasswordComponent {
    fun inject(activity: ResetPasswordActivity)
}
