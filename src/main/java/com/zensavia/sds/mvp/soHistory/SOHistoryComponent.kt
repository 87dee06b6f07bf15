/*
 * This Dagger component injects the history fragment, using SOHistoryModule and the bindings
 * exposed by ApplicationComponent.
 */
package com.zensavia.sds.mvp.soHistory

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [SOHistoryModule::class], dependencies = [ApplicationComponent::class])
interface SOHistoryComponent{
    fun inject(activity: SOHistoryActivity)
}
