/*
 * Builds the application's object graph: each provider wraps a module factory in DoubleCheck, so
 * each dependency is created lazily on first request and then reused for the life of this
 * component. initialize wires providers in dependency order, so the network chain feeds the
 * repository together with shared preferences, locale manager, Realm and scheduler. In that chain
 * the retry count goes into the retry interceptor, the context into the language interceptor,
 * three interceptors into the HTTP client, and Gson and the client into Retrofit. The public
 * accessors read these cached providers, and the nested Builder is the only way to create a
 * component.
 */
package com.zensavia.sds.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zensavia.sds.Application;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.module.ApplicationModule;
import com.zensavia.sds.di.module.ApplicationModule_ProvideAppFactory;
import com.zensavia.sds.di.module.ApplicationModule_ProvideContextFactory;
import com.zensavia.sds.di.module.ApplicationModule_ProvideLocaleManagerFactory;
import com.zensavia.sds.di.module.ApplicationModule_ProvideRepositoryFactory;
import com.zensavia.sds.di.module.ApplicationModule_ProvideSchedulerProviderFactory;
import com.zensavia.sds.di.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.zensavia.sds.di.module.DatabaseModule;
import com.zensavia.sds.di.module.DatabaseModule_ProvideRealmFactory;
import com.zensavia.sds.di.module.NetModule;
import com.zensavia.sds.di.module.NetModule_ProvideGsonFactory;
import com.zensavia.sds.di.module.NetModule_ProvideHttpLoggingInterceptorFactory;
import com.zensavia.sds.di.module.NetModule_ProvideLanguageInterceptorFactory;
import com.zensavia.sds.di.module.NetModule_ProvideOkHttpClientFactory;
import com.zensavia.sds.di.module.NetModule_ProvideRetrofitFactory;
import com.zensavia.sds.di.module.NetModule_ProvideRetryCountFactory;
import com.zensavia.sds.di.module.NetModule_ProvideRetryInterceptorFactory;
import com.zensavia.sds.utils.LocaleManager;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Each provider field is assigned once in initialize and holds a memoizing wrapper, so repeated
  // get() calls return the same instance.
  private Provider<Application> provideAppProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<Integer> provideRetryCountProvider;

  private Provider<Interceptor> provideRetryInterceptorProvider;

  private Provider<Interceptor> provideLanguageInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LocaleManager> provideLocaleManagerProvider;

  private Provider<Realm> provideRealmProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<IRepository> provideRepositoryProvider;

  // Private so instances come only from Builder.build, which has already checked or defaulted
  // every module.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      DatabaseModule databaseModuleParam, NetModule netModuleParam) {
    initialize(applicationModuleParam, databaseModuleParam, netModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: a provider must be assigned before it is passed to a dependent factory,
  // otherwise the dependent would capture a null field. For example the retry count provider is
  // set before the retry interceptor that reads it, and the context provider before both the
  // language interceptor and Realm.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final DatabaseModule databaseModuleParam, final NetModule netModuleParam) {
    this.provideAppProvider = DoubleCheck.provider(ApplicationModule_ProvideAppFactory.create(applicationModuleParam));
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(NetModule_ProvideHttpLoggingInterceptorFactory.create(netModuleParam));
    this.provideRetryCountProvider = DoubleCheck.provider(NetModule_ProvideRetryCountFactory.create(netModuleParam));
    // The retry interceptor receives the count provider, not a number, so the count is read only
    // when the interceptor is first built.
    this.provideRetryInterceptorProvider = DoubleCheck.provider(NetModule_ProvideRetryInterceptorFactory.create(netModuleParam, provideRetryCountProvider));
    // The same cached Context reaches the language interceptor here and Realm below.
    this.provideLanguageInterceptorProvider = DoubleCheck.provider(NetModule_ProvideLanguageInterceptorFactory.create(netModuleParam, provideContextProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, provideHttpLoggingInterceptorProvider, provideRetryInterceptorProvider, provideLanguageInterceptorProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    this.provideLocaleManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideLocaleManagerFactory.create(applicationModuleParam));
    this.provideRealmProvider = DoubleCheck.provider(DatabaseModule_ProvideRealmFactory.create(databaseModuleParam, provideContextProvider));
    this.provideSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideSchedulerProviderFactory.create(applicationModuleParam));
    // Repository comes last because it depends on five providers set above; its first get()
    // triggers creation of the whole network and database chain.
    this.provideRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideRepositoryFactory.create(applicationModuleParam, provideSharedPreferencesProvider, provideRetrofitProvider, provideLocaleManagerProvider, provideRealmProvider, provideSchedulerProvider));
  }

  // Accessors delegate to the cached providers, so app(), context(), scheduler() and gson() each
  // return one instance per component, and scheduler() and gson() hand out the same objects the
  // repository and Retrofit chain received.
  @Override
  public Application app() {
    return provideAppProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public IRepository repository() {
    // The first call constructs Retrofit, the HTTP client, Realm and the other inputs before the
    // repository; later calls return the cached repository.
    return provideRepositoryProvider.get();
  }

  @Override
  public SchedulerProvider scheduler() {
    return provideSchedulerProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  // Collects modules before creation; each setter rejects null with a NullPointerException via
  // Preconditions.checkNotNull and returns this for chaining.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DatabaseModule databaseModule;

    private NetModule netModule;

    private Builder() {
    }

    public Builder applicationModule(
        ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModuleParam) {
      this.databaseModule = Preconditions.checkNotNull(databaseModuleParam);
      return this;
    }

    public Builder netModule(NetModule netModuleParam) {
      this.netModule = Preconditions.checkNotNull(netModuleParam);
      return this;
    }

    /**
     * ApplicationModule is mandatory, and a missing one throws IllegalStateException;
     * DatabaseModule and NetModule fall back to no-arg instances when unset. Calling build twice
     * yields two components with separate caches that share the same module objects.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerApplicationComponent(applicationModule, databaseModule, netModule);
    }
  }
}
