/*
 * Dagger component that builds settings dependencies from SettingsModule plus ApplicationComponent
 * and injects them into a SettingsFragment.
 */
package com.zensavia.sds.mvp.more.settings

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [SettingsModule::class])
interface SettingsComponent {
    fun inject(activity: SettingsFragment)
}
