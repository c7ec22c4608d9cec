/*
 * Supplies regular and bold typefaces, a font family name, and a per-language typeface lookup.
 */
package com.melvonex.android.core.utils

import android.graphics.Typeface

interface TypefaceHelper {
    fun getTypefaceForLanguage(language: String): Typeface
    val regularTypeface: Typeface
    val boldTypeface: Typeface
    val fontFamilyName: String
}
