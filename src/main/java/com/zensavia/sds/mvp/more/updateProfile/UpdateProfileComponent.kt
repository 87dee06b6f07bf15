/*
 * Declares a Dagger component scoped to one activity that injects UpdateProfileActivity from
 * UpdateProfileModule and bindings exported by ApplicationComponent.
 */
package com.zensavia.sds.mvp.more.updateProfile

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [UpdateProfileModule::class])
interface UpdateProfileComponent {
    fun inject(activity: UpdateProfileActivity)
}
