/*
 * Dagger component for the inventory homepage activity: it combines activity-scoped
 * InventoryHomepageModule bindings with whatever ApplicationComponent exposes, and inject fills
 * the activity's fields.
 */
package com.zensavia.sds.mvp.InventoryHomepage

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(InventoryHomepageModule::class))
interface InventoryHomepageComponent {
    fun inject(activity: InventoryHomepageActivity)
}
