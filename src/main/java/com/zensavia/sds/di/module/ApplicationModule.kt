/*
 * Dagger module that keeps the Application given at construction and provides app-wide singletons
 * from it: the app and its Context, the default preferences, the LocaleManager object, schedulers,
 * an RxBus and the repository. The repository is assembled here from those bindings plus Retrofit
 * and Realm, which NetModule and DatabaseModule provide.
 */
package com.zensavia.sds.di.module

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.zensavia.sds.Application
import com.zensavia.sds.common.IRepository
import com.zensavia.sds.common.Repository
import com.zensavia.sds.utils.AppSchedulerProvider
import com.zensavia.sds.utils.LocaleManager
import com.zensavia.sds.utils.RxBus
import com.zensavia.sds.utils.SchedulerProvider
import dagger.Module
import dagger.Provides
import io.realm.Realm
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
class ApplicationModule(private val app: Application) {

    @Provides
    @Singleton
    fun provideApp(): Application = app

    @Provides
    @Singleton
    fun provideContext(): Context = app

    /** The default preferences, the same store LocaleManager and the login screen use. */
    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * LocaleManager is a Kotlin object, so every injection receives that one instance.
     */
    @Provides
    @Singleton
    fun provideLocaleManager(): LocaleManager = LocaleManager

    @Provides
    @Singleton
    fun provideSchedulerProvider(): SchedulerProvider = AppSchedulerProvider()

    @Provides
    @Singleton
    fun provideBus(): RxBus = RxBus()

    /**
     * Callers inject IRepository; the concrete Repository also receives the module's app field
     * directly.
     */
    @Provides
    @Singleton
    fun provideRepository(sharedPreferences: SharedPreferences, retrofit: Retrofit, localeManager: LocaleManager,
                          realm: Realm, scheduler: SchedulerProvider): IRepository =
            Repository(app, sharedPreferences, retrofit, localeManager, realm, scheduler)
}
