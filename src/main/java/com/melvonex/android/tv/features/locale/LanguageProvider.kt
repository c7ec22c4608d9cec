package com.melvonex.android.tv.features.locale

import kotlinx.coroutines.flow.Flow

/**
 * Two-letter ISO 639-1 language codes, matching what Locale uses for its language.
 */
const val ENGLISH_CODE = "en"
const val PERSIAN_CODE = "fa"
const val ARABIC_CODE = "ar"

interface LanguageProvider {
    fun isLanguageEnforced(): Boolean
    fun getCurrentLanguage(): String
    fun updateEnforcedLanguage(remoteLanguageCode: String, fromRemote: Boolean = false)
    suspend fun syncRemoteLanguage(): Boolean
    fun isSupportedLanguage(remoteLanguageCode: String): Boolean
    fun getLanguageCode(): String
    fun observeIsLanguageEnforced(): Flow<Boolean>
    fun observeCurrentLanguage(): Flow<String>
    fun observeRemoteLanguage(): Flow<String>

    /**
     * Saves [remoteLanguageCode] as the language of the app; [fromRemote] when the server
     * suggested it.
     */
    fun updateEnforcedLanguage2(remoteLanguageCode: String, fromRemote: Boolean)
}

/**
 * Property form of [LanguageProvider.getLanguageCode].
 */
val LanguageProvider.languageCode: String
    get() = getLanguageCode()

/**
 * Property form of [LanguageProvider.isLanguageEnforced].
 */
val LanguageProvider.isLanguageEnforced: Boolean
    get() = isLanguageEnforced()
