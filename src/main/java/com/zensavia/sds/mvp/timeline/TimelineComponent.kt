/*
 * Activity-scoped Dagger component that injects TimelineFragment, using TimelineModule plus
 * bindings exposed by ApplicationComponent.
 */
package com.zensavia.sds.mvp.timeline

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class],
    modules = [TimelineModule::class])
interface TimelineComponent {
    fun inject(fragment: TimelineFragment)
}
