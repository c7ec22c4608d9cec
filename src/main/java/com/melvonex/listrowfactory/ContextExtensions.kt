/*
 * Gives card views and plain views their sizing, text and imagery, and answers which language the
 * app is set to. Language checks read the first per-app locale from AppCompatDelegate, catch any
 * exception by logging it through Timber, and fall back to English or false. Title text and the
 * show-more card's label follow that same app locale, so they change with it rather than with the
 * system language.
 */
package com.melvonex.listrowfactory

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.melvonex.android.domain.features.list.models.Title
import com.melvonex.imageloading.disposeImage
import com.melvonex.listrowfactory.views.MovieWithBadgeCardView
import timber.log.Timber
import java.util.Locale

/**
 * Extension functions for CARD classes
 */

const val ENGLISH_LANGUAGE_CODE = "en"
const val ARABIC_LANGUAGE_CODE = "ar"

/**
 * Cancels any pending load on the main image first, so a late image cannot replace the centered
 * more icon and its rounded background.
 */
internal fun MovieWithBadgeCardView.bindShowMoreCard() {
    val imageView: ImageView = mainImage
    imageView.disposeImage()
    primaryText.text = ContextCompat.getContextForLanguage(context).getString(R.string.show_more)

    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
    imageView.setImageResource(R.drawable.ic_more_big)
    imageView.background = ContextCompat.getDrawable(imageView.context, R.drawable.shape_rounded_corner_item_more)
}

/**
 * Extension functions for View
 */
internal fun View.matchScreenWidth() {
    val params = layoutParams
    // Uses the system display metrics rather than this view's window, so the width is the full
    // device screen width.
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    params.width = screenWidth
    layoutParams = params
}

/**
 * Extension functions for View
 */
fun View.setScreenWidthMinusOffset(offset: Int) {
    val params = layoutParams
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    // With a 1920 px screen and an offset of 200, the view becomes 1780 px wide.
    params.width = screenWidth - offset
    layoutParams = params
}

internal fun getAppLanguageCode(): String {
    return try {
        // An empty locale list yields null at index 0, which falls back to English.
        AppCompatDelegate.getApplicationLocales()[0]?.language ?: ENGLISH_LANGUAGE_CODE
    } catch (exception: Exception) {
        Timber.e(exception, "While getOverrideAppLocale()")
        ENGLISH_LANGUAGE_CODE
    }
}

internal val overrideAppLocale: Locale
    get() {
        val appLocale: Locale? = try {
            AppCompatDelegate.getApplicationLocales()[0]
        } catch (exception: Exception) {
            Timber.e(exception, "While getOverrideAppLocale()")
            null
        }

        return appLocale ?: Locale(ENGLISH_LANGUAGE_CODE)
    }

internal fun isArabicLocale(): Boolean {
    return try {
        val appLocale: Locale? = AppCompatDelegate.getApplicationLocales()[0]
        appLocale?.isArabicLanguage ?: false
    } catch (exception: Exception) {
        Timber.e(exception, "While isArabicLocale()")
        false
    }
}

internal val Locale.isArabicLanguage: Boolean
    get() = language == ARABIC_LANGUAGE_CODE

internal val Locale.isEnglishLanguage: Boolean
    get() = language == ENGLISH_LANGUAGE_CODE

internal fun isEnglishLocale(): Boolean {
    return try {
        val appLocale: Locale? = AppCompatDelegate.getApplicationLocales()[0]

        appLocale?.isEnglishLanguage ?: false
    } catch (exception: Exception) {
        Timber.e(exception, "While isPersianLocale()")
        false
    }
}

/**
 * Any non-English locale, not only Persian, reads the persian field; an empty localized value
 * falls back to displayTitle.
 */
internal fun Title.getLocalizedTitle(): String {
    return if (isEnglishLocale()) {
        english.ifEmpty { displayTitle }
    } else {
        persian.ifEmpty { displayTitle }
    }
}

/**
 * Converts HTML to plain text in legacy mode, which drops all tags and decodes character entities.
 */
fun String.htmlToPlainText(): String {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
        .toString()
}

fun MovieWithBadgeCardView.setMainImageSize(movieCardWidth: Int, movieCardHeight: Int) {
    val imageView = mainImage
    val layoutParams = imageView.layoutParams
    layoutParams.width = movieCardWidth
    layoutParams.height = movieCardHeight
    // Assigning the params back to the view makes it lay out again with the new size.
    imageView.layoutParams = layoutParams
}
