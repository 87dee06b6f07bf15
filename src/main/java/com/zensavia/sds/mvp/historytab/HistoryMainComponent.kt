package com.zensavia.sds.mvp.historytab

import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.scope.ActivityScope
import dagger.Component

/**
 * HistoryMainComponent
 * <br>
 *
 * Add [HistoryMainActivity] into [HistoryMainComponent]
 *
 * @see HistoryMainActivity
 *
 * @see ActivityScope
 * @see Component
 * @see HistoryMainModule
 * @see ApplicationComponent
 */

@ActivityScope
@Component(
        /*
        dagger module of the component,
        which provides injection methods(provides or binds)
        */
        modules = [(HistoryMainModule::class)],
        /*
        interface of the referred component,
        which contains the @exposed by the dependency component(application component)
        */
        dependencies = [(ApplicationComponent::class)]
)
/**
 * ApplicationComponent must expose IRepository and SchedulerProvider, which the module's provide
 * methods require. It is built in HistoryMainActivity.onCreate.
 */
interface HistoryMainComponent {

    fun inject(historyMainActivity: HistoryMainActivity)

}
