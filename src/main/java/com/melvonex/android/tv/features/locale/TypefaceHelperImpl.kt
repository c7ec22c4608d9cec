/*
 * Loads language-dependent fonts from the app's assets through Calligraphy's TypefaceUtils. Two
 * path tables choose fonts by language code, with dedicated entries only for "en" and "ar". Every
 * other code, including "fa" or an empty one, falls back to the SansMobile files. The properties
 * resolve the code through getAppLanguageCode on each access rather than caching it.
 */
package com.melvonex.android.tv.features.locale

import android.content.Context
import android.graphics.Typeface
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.listrowfactory.getAppLanguageCode
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.inflationx.calligraphy3.TypefaceUtils
import javax.inject.Inject

class TypefaceHelperImpl @Inject constructor(
    private val languageProvider: LanguageProvider,
    @ApplicationContext private val applicationContext: Context,
) : TypefaceHelper {

    override fun getTypefaceForLanguage(language: String): Typeface {
        return TypefaceUtils.load(
            applicationContext.assets,
            getRegularFontPath(language),
        )
    }

    /**
     * Returns the regular font's asset path rather than a family name; for example, "en" gives the
     * Product Sans file path.
     */
    override val fontFamilyName: String get() {
        return getRegularFontPath(getAppLanguageCode())
    }

    /**
     * Loads the medium-weight path, whereas boldTypeface goes through the regular path.
     */
    override val regularTypeface: Typeface get() {
        return TypefaceUtils.load(
            applicationContext.assets,
            getMediumFontPath(getAppLanguageCode()),
        )
    }

    override val boldTypeface: Typeface get() {
        return getTypefaceForLanguage(getAppLanguageCode())
    }

    private fun getMediumFontPath(language: String): String = when (language) {
        "en" -> robotoMediumFontPath
        "ar" -> iranSansMediumFontPath
        else -> sansMobileMediumFontPath
    }

    private fun getRegularFontPath(language: String): String = when (language) {
        "en" -> productSansFontPath
        "ar" -> iranSansFontPath
        else -> sansMobileFontPath
    }

    companion object {
        const val sansMobileFontPath = "fonts/SansMobile(FaNum).ttf"
        const val productSansFontPath = "fonts/Product_Sans_Regular.ttf"
        const val iranSansFontPath = "fonts/IRANSans.ttf"
        const val sansMobileMediumFontPath =
            "fonts/SansMobile(FaNum)_Medium.ttf"
        const val robotoMediumFontPath = "fonts/Roboto_Medium.ttf"
        const val iranSansMediumFontPath = "fonts/IRANSans_Medium.ttf"
    }
}
