package com.melvonex.android.tv.features.locale

import com.melvonex.android.core.language.LocaleProvider
import javax.inject.Inject

/**
 * The backend language is the app's language.
 */
class LocaleProviderTV @Inject constructor(
    private val languageProvider: LanguageProvider,
) : LocaleProvider {
    override fun getLanguage(): String = languageProvider.getLanguageCode()
}
