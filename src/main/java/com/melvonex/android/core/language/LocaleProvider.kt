package com.melvonex.android.core.language

/**
 * The language the app asks the backend for, as a two-letter code ("fa", "en", "ar").
 */
interface LocaleProvider {
    fun getLanguage(): String

    /**
     * The same code, under the name the locale-taking calls use.
     */
    fun getLocale(): String = getLanguage()

    val languageCode: String
        get() = getLanguage()
}
