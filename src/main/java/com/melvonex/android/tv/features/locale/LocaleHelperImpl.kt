/*
 * Resolves language codes to Locale objects and derives localized contexts and text direction from
 * them. A blank code means the device's default locale.
 */
package com.melvonex.android.tv.features.locale

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import java.util.Locale
import javax.inject.Inject

class LocaleHelperImpl @Inject constructor() : LocaleHelper {

    /**
     * forLanguageTag parses BCP 47 tags such as fa or en-US. A blank code falls back to the
     * default locale instead of the root locale.
     */
    override fun localeOf(languageCode: String): Locale =
        if (languageCode.isBlank()) Locale.getDefault() else Locale.forLanguageTag(languageCode)

    override fun wrap(base: Context, languageCode: String): Context {
        val locale = localeOf(languageCode)
        // Copies the base configuration so that the base context's own resources keep their
        // locale.
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        // Layout direction follows the same locale, so a right-to-left language also mirrors
        // layouts in the wrapped context.
        configuration.setLayoutDirection(locale)
        return base.createConfigurationContext(configuration)
    }

    override fun isRtl(languageCode: String): Boolean =
        TextUtils.getLayoutDirectionFromLocale(localeOf(languageCode)) == View.LAYOUT_DIRECTION_RTL
}
