/*
 * Dagger component that injects the history activity in activity scope, using SOHistoryListModule
 * plus bindings from ApplicationComponent.
 */
package com.zensavia.sds.mvp.soHistoryList

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [SOHistoryListModule::class], dependencies = [ApplicationComponent::class])
interface SOHistoryListComponent {

    fun inject(activity: SOHistoryListActivity)

}
