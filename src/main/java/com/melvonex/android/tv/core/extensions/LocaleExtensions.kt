/*
 * Checks a locale's language code against Arabic ("ar") and Persian ("fa").
 */
package com.melvonex.android.tv.core.extensions

import java.util.Locale

fun Locale.isArabic(): Boolean {
    return language == "ar"
}

fun Locale.isPersian(): Boolean {
    return language == "fa"
}
