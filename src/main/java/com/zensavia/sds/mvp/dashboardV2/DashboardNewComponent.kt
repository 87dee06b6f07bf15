/*
 * Injects DashboardNewActivity from DashboardNewModule and resolves other bindings through
 * ApplicationComponent. Activity-scoped objects are shared within one component instance.
 */
package com.zensavia.sds.mvp.dashboardV2

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [DashboardNewModule::class])
interface DashboardNewComponent {
    fun inject(activity: DashboardNewActivity)
}
