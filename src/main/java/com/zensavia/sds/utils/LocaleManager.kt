/*
 * Chooses and applies the app's display language. The language code and country live in the
 * default shared preferences. setLocaleDefault reads them back and builds a context with that
 * locale, while setNewLocale stores a new choice first. Both go through updateResources, which
 * also changes the process default locale and the application's resources.
 */
package com.zensavia.sds.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * The app's language. The chosen code is kept in the default shared preferences under
 * "language_key", the key login also writes with the server's default language.
 */
object LocaleManager {

    const val LANGUAGE_ENGLISH = "en"
    const val LANGUAGE_THAI = "th"
    const val LANGUAGE_CHINESE = "zh"
    const val LANGUAGE_MALAY = "ms"

    const val LANGUAGE_COUNTRY_ENGLISH = "US"
    const val LANGUAGE_COUNTRY_THAI = "TH"
    const val LANGUAGE_COUNTRY_CHINESE = "CN"
    const val LANGUAGE_COUNTRY_MALAY = "MY"

    const val LANGUAGE_NAME_ENGLISH = "English"
    const val LANGUAGE_NAME_THAI = "ไทย"
    const val LANGUAGE_NAME_CHINESE = "中文"
    const val LANGUAGE_NAME_MALAY = "Bahasa Melayu"

    private const val LANGUAGE_KEY = "language_key"
    private const val COUNTRY_KEY = "language_country_key"

    /**
     * A missing or blank stored value falls back to en. For example, a stored single space gives
     * en.
     */
    fun getLanguage(context: Context): String =
            PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, null)
                    ?.takeIf { it.isNotBlank() } ?: LANGUAGE_ENGLISH

    /**
     * Any code not listed, such as fr, is named English.
     */
    fun getLanguageName(context: Context): String = when (getLanguage(context)) {
        LANGUAGE_THAI -> LANGUAGE_NAME_THAI
        LANGUAGE_CHINESE -> LANGUAGE_NAME_CHINESE
        LANGUAGE_MALAY -> LANGUAGE_NAME_MALAY
        else -> LANGUAGE_NAME_ENGLISH
    }

    /**
     * Stores the choice and applies it to the app's resources; an activity is recreated so its
     * texts are read again in the new language.
     */
    fun setNewLocale(context: Context, language: String, country: String): Context {
        // Both keys go in one edit. apply changes the in-memory preferences at once and writes
        // them to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(LANGUAGE_KEY, language)
                .putString(COUNTRY_KEY, country)
                .apply()
        val updated = updateResources(context, language, country)
        // The recreate runs after the resources are updated, so the new activity reads its texts
        // under the new locale.
        if (context is Activity) context.recreate()
        return updated
    }

    /**
     * Returns the context with the stored locale applied; the country is taken from the stored
     * choice, or from the language when login stored only a code.
     */
    fun setLocaleDefault(context: Context): Context {
        val language = getLanguage(context)
        // Only null is replaced. For example, language th with no stored country gives TH.
        val country = PreferenceManager.getDefaultSharedPreferences(context).getString(COUNTRY_KEY, null)
                ?: countryOf(language)
        return updateResources(context, language, country)
    }

    private fun countryOf(language: String): String = when (language) {
        LANGUAGE_THAI -> LANGUAGE_COUNTRY_THAI
        LANGUAGE_CHINESE -> LANGUAGE_COUNTRY_CHINESE
        LANGUAGE_MALAY -> LANGUAGE_COUNTRY_MALAY
        else -> LANGUAGE_COUNTRY_ENGLISH
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, language: String, country: String): Context {
        // setDefault changes the locale for the whole process, so Locale-dependent formatting
        // elsewhere follows it.
        val locale = Locale(language, country)
        Locale.setDefault(locale)
        // A copy is changed, so the context's own configuration object stays as it was.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // The application context's resources are updated in place through the deprecated
        // updateConfiguration, which the Suppress covers, so code using that context also sees the
        // locale.
        context.applicationContext?.resources?.let { it.updateConfiguration(Configuration(it.configuration).apply { setLocale(locale) }, it.displayMetrics) }
        return context.createConfigurationContext(config)
    }
}
