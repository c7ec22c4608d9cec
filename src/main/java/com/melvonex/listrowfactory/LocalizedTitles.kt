package com.melvonex.listrowfactory

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.melvonex.android.domain.features.list.models.Title
import java.util.Locale

/**
 * The title in the app's language (English title in English, Persian otherwise).
 */
@JvmName("localizedTitleOf")
fun getLocalizedTitle(title: Title): String = title.getLocalizedTitle()

/**
 * This title in the app's language.
 */
val Title.localizedTitle: String
    get() = getLocalizedTitle()

/**
 * This title as the text to show in the app's language.
 */
fun Title.toLocalizedText(): String = getLocalizedTitle()

/**
 * The locale the app shows: the per-app language when one is set, else the device's locale.
 */
fun getDeviceLocale(): Locale {
    val appLocale = runCatching {
        androidx.appcompat.app.AppCompatDelegate.getApplicationLocales()[0]
    }.getOrNull()
    return appLocale
        ?: ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        ?: Locale(ENGLISH_LANGUAGE_CODE)
}
