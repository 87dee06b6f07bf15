/*
 * Dagger component for the search screen at activity scope, drawing shared bindings from
 * ApplicationComponent plus SearchModule and filling SearchActivity's injected fields.
 */
package com.zensavia.sds.mvp.search

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [SearchModule::class])
interface SearchComponent {
    fun inject(searchActivity: SearchActivity)
}
