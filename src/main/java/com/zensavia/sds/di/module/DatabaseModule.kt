/*
 * Provides the app's Realm after setting Realm's default configuration: file sds.realm at schema
 * version 1.
 */
package com.zensavia.sds.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Initialises Realm and its default configuration, which the repository's own
     * Realm.getDefaultInstance() calls read too.
     */
    @Provides
    @Singleton
    fun provideRealm(context: Context): Realm {
        Realm.init(context)
        // With deleteRealmIfMigrationNeeded, a schema change wipes the local file, so stored data
        // such as unread counters starts empty.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
                .name("sds.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build())
        return Realm.getDefaultInstance()
    }
}
