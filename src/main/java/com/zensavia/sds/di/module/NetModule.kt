/*
 * Builds the HTTP stack for the repository: a Gson with a fixed date format, OkHttpClients whose
 * interceptors add the app language, retry on I/O failure and log, and a Retrofit that combines
 * them with Rx call adapters. The two Interceptor bindings are told apart by the "language"
 * qualifier. Every binding is a singleton, built once per component.
 */
package com.zensavia.sds.di.module

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zensavia.sds.BuildConfig
import com.zensavia.sds.utils.LocaleManager
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * The HTTP stack. Every API call passes its full @Url, so the base URL only completes the builder.
 */
@Module
class NetModule {

    /** Dates arrive as "yyyy-MM-dd HH:mm:ss", the form the app parses them in everywhere else. */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // Bodies are logged only in debug builds; release builds log nothing.
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * The unqualified Int binding that the retry interceptor receives.
     */
    @Provides
    @Singleton
    fun provideRetryCount(): Int = 3

    /** A call that fails with an IOException is tried again, up to retryCount more times. */
    @Provides
    @Singleton
    fun provideRetryInterceptor(retryCount: Int): Interceptor = Interceptor { chain ->
        var tries = 0
        var response: Response? = null
        // The loop ends only on a response, whatever its HTTP status, or on a rethrow. With
        // retryCount 3, failures one to three raise tries to 1, 2 and 3 and the call is retried;
        // the fourth failure finds tries at 3 and is rethrown, so there are at most four attempts.
        while (response == null) {
            try {
                response = chain.proceed(chain.request())
            } catch (e: IOException) {
                if (tries++ >= retryCount) throw e
            }
        }
        response
    }

    /** Sends the language chosen in the app with each request. */
    @Provides
    @Singleton
    @Named("language")
    fun provideLanguageInterceptor(context: Context): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder()
                .header("Accept-Language", LocaleManager.getLanguage(context))
                .build())
    }

    /**
     * This unqualified client is the one Retrofit receives below.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(interceptor: HttpLoggingInterceptor, retryInterceptor: Interceptor,
                            @Named("language") langInterceptor: Interceptor): OkHttpClient =
            clientBuilder(interceptor, retryInterceptor, langInterceptor).build()

    /** The same client, asking every server and proxy on the way not to answer from a cache. */
    @Provides
    @Singleton
    @Named("nonCached")
    fun provideNonCachedOkHttpClient(interceptor: HttpLoggingInterceptor, retryInterceptor: Interceptor,
                                     @Named("language") langInterceptor: Interceptor): OkHttpClient =
            clientBuilder(interceptor, retryInterceptor, langInterceptor)
                    .addInterceptor { chain ->
                        chain.proceed(chain.request().newBuilder().header("Cache-Control", "no-cache").build())
                    }
                    .build()

    /**
     * The Gson here is the one above, so response Date fields parse in that format;
     * RxJava2CallAdapterFactory lets service methods return Observable or Single.
     */
    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.SERVER_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Application interceptors run in the order they are added. The language header is set before
     * the retry loop, so every retried attempt carries it. Logging sits inside the loop, so each
     * attempt is logged separately.
     */
    private fun clientBuilder(interceptor: HttpLoggingInterceptor, retryInterceptor: Interceptor,
                              langInterceptor: Interceptor): OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(langInterceptor)
            .addInterceptor(retryInterceptor)
            .addInterceptor(interceptor)
}
