/*
 * Activity-scoped Dagger component that injects the home page fragment from HomePageModule and
 * ApplicationComponent.
 */
package com.zensavia.sds.mvp.homePage

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [HomePageModule::class])
interface HomePageComponent {
    fun inject(activity: HomePageFragment)
}
