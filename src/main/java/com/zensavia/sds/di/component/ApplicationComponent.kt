/*
 * Dagger singleton component built from the application, network and database modules. Its
 * provision methods expose those singletons to dependent components, which cannot reach a parent
 * component's bindings any other way.
 */
package com.zensavia.sds.di.component

import android.content.Context
import com.google.gson.Gson
import com.zensavia.sds.Application
import com.zensavia.sds.common.IRepository
import com.zensavia.sds.di.module.ApplicationModule
import com.zensavia.sds.di.module.DatabaseModule
import com.zensavia.sds.di.module.NetModule
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Component
import javax.inject.Singleton

/**
 * The application-wide graph; the screen components depend on it for the repository and the
 * schedulers.
 */
@Singleton
@Component(modules = [ApplicationModule::class, NetModule::class, DatabaseModule::class])
interface ApplicationComponent {
    fun app(): Application
    fun context(): Context
    /**
     * Typed as IRepository, so dependent components see only the interface.
     */
    fun repository(): IRepository
    fun scheduler(): SchedulerProvider
    fun gson(): Gson
}
