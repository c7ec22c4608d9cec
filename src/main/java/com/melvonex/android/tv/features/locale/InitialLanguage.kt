/*
 * Chooses the app's starting locale from the system's preferred locale, then remaps it through two
 * fixed build checks. Persian becomes Arabic when isArabicWebsite holds, and Arabic becomes
 * English when isTelevikaDefault holds. All other locales pass through unchanged, and both the raw
 * and the final value are logged.
 */
package com.melvonex.android.tv.features.locale

import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.melvonex.android.tv.core.extensions.isArabic
import com.melvonex.android.tv.core.extensions.isPersian
import timber.log.Timber
import java.util.Locale

object InitialLanguage {

    fun getInitialLocale(base: Context): Locale {
        // On N and later, the first entry of the system Resources' locale list is the user's top
        // preference, and per-app changes to base do not affect it. Older releases read base's
        // single locale instead.
        var systemCurrentLanguage: Locale =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Resources.getSystem().configuration.locales[0]
            else
                base.resources.configuration.locale)

        Timber.tag("locale").d("InitialLanguage.get(), systemCurrentLanguage=[%s]", systemCurrentLanguage)

        // The checks run as else-if, so only one remap can apply and a remapped value is never
        // remapped again.
        if (isArabicWebsite() && systemCurrentLanguage.isPersian()) {
            systemCurrentLanguage = Locale(ARABIC_CODE)
        } else if (isTelevikaDefault() && systemCurrentLanguage.isArabic()) {
            systemCurrentLanguage = Locale.ENGLISH
        }

        val initialLocale = systemCurrentLanguage
        Timber.tag("locale").i("InitialLanguage=%s", initialLocale)
        return initialLocale
    }


    /**
     * Only a fixed string literal is searched, so the answer is the same on every call.
     */
    fun isTelevikaDefault(): Boolean {
        return "websiteDefaultAndLeanbackTelevika".contains("televika")
    }

    /**
     * This is likewise a search of the same fixed literal, with the same result every time.
     */
    fun isArabicWebsite(): Boolean {
        return "websiteDefaultAndLeanbackTelevika".contains("zabia") ||
                "websiteDefaultAndLeanbackTelevika".contains(
                    "zolal"
                )
    }
}
