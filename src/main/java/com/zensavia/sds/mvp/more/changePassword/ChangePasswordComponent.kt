/*
 * Dagger component that builds the change-password graph from the application component's bindings
 * plus ChangePasswordModule, then injects ChangePasswordActivity.
 */
package com.zensavia.sds.mvp.more.changePassword

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [ChangePasswordModule::class])
interface ChangePasswordComponent {
    fun inject(activity: ChangePasswordActivity)
}
