/*
 * Activity-scoped component that injects MainActivity with MainModule's bindings plus those
 * ApplicationComponent exposes.
 */
package com.zensavia.sds.mvp.main

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [MainModule::class])
interface MainComponent {
    fun inject(activity: MainActivity)
}
