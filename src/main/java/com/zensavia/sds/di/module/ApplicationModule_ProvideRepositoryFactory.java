/*
 * Supplies the IRepository by resolving five dependencies and passing them to
 * ApplicationModule.provideRepository. get() asks each stored provider for its value at call time,
 * in the order shared preferences, Retrofit, locale manager, Realm, scheduler, so building the
 * repository can trigger creation of those objects first. The static provideRepository lets
 * callers that already hold the instances skip the providers, and both paths end in the same null
 * check.
 */
package com.zensavia.sds.di.module;

import android.content.SharedPreferences;

import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.utils.LocaleManager;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRepositoryFactory implements Factory<IRepository> {
  private final ApplicationModule module;

  /**
   * Providers are held, not values, so nothing is resolved until get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ApplicationModule_ProvideRepositoryFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<Realm> realmProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.realmProvider = realmProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IRepository get() {
    // Resolution follows the argument order; a provider that throws stops the later ones in the
    // list from being resolved.
    return provideRepository(module, sharedPreferencesProvider.get(), retrofitProvider.get(), localeManagerProvider.get(), realmProvider.get(), schedulerProvider.get());
  }

  public static ApplicationModule_ProvideRepositoryFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<Realm> realmProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ApplicationModule_ProvideRepositoryFactory(module, sharedPreferencesProvider, retrofitProvider, localeManagerProvider, realmProvider, schedulerProvider);
  }

  public static IRepository provideRepository(ApplicationModule instance,
      SharedPreferences sharedPreferences, Retrofit retrofit, LocaleManager localeManager,
      Realm realm, SchedulerProvider schedulerProvider) {
    // A null repository from the module raises NullPointerException with the message shown instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideRepository(sharedPreferences, retrofit, localeManager, realm, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
