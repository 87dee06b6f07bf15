/*
 * Supplies a Realm by passing the Context from its provider to DatabaseModule.provideRealm. The
 * context is fetched on every get() and no result is kept here, so any reuse comes from the
 * wrapping provider; a null Realm becomes a NullPointerException.
 */
package com.zensavia.sds.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRealmFactory implements Factory<Realm> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideRealmFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Realm get() {
    // Context is resolved here, lazily, rather than in the constructor.
    return provideRealm(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideRealmFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideRealmFactory(module, contextProvider);
  }

  public static Realm provideRealm(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideRealm(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
