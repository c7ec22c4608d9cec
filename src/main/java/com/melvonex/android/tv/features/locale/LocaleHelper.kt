package com.melvonex.android.tv.features.locale

import android.content.Context
import java.util.Locale

/**
 * Builds locales and localized contexts for a language code.
 */
interface LocaleHelper {
    fun localeOf(languageCode: String): Locale

    /**
     * A context whose resources use [languageCode].
     */
    fun wrap(base: Context, languageCode: String): Context

    fun isRtl(languageCode: String): Boolean
}
