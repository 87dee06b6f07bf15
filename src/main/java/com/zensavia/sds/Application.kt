/*
 * Builds the Dagger application component at startup, plants a crash-reporting Timber tree, and
 * applies LocaleManager's locale both when the base context is attached and on configuration
 * changes. The companion object holds process-wide mutable state: the component, chat id,
 * notify-once flags, base domain and the service-order list.
 */
package com.zensavia.sds

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.crashlytics.android.core.CrashlyticsCore
import com.zensavia.sds.di.component.ApplicationComponent
import com.zensavia.sds.di.component.DaggerApplicationComponent
import com.zensavia.sds.di.module.ApplicationModule
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.utils.LocaleManager
import com.zensavia.sds.utils.timber.CrashReportTree
import timber.log.Timber

class Application : android.app.Application() {

    companion object {
        /**
         * Null until onCreate runs; only this class can assign it, and the JvmName keeps the Java
         * accessor named component().
         */
        var component: ApplicationComponent? = null
            @JvmName("component") get
            private set
        /** The same component, for the callers that ask for it as a function. */
        fun getComponent(): ApplicationComponent? = component
        var activeIncidentChatId: String? = null
        var unreturnNotifyOnce : Boolean? = false
        var passwordPolicyNotifyOnce : Boolean? = false
        var baseDomainName:String = ""
        lateinit var serviceOrders : List<ServiceOrderListingData>
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
            // Starts empty, so a read before any assignment does not throw the lateinit exception.
            serviceOrders = ArrayList<ServiceOrderListingData>()
        }
    }

    override fun onCreate() {
        super.onCreate()
        component = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()
        CrashlyticsCore.Builder().disabled(false).build()
        Timber.plant(CrashReportTree())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.setLocaleDefault(this)
    }

    override fun attachBaseContext(base: Context) {
        // The locale has to be applied before attaching, because a ContextWrapper's base context
        // can be set only once.
        super.attachBaseContext(LocaleManager.setLocaleDefault(base))
        MultiDex.install(this)
    }

}
