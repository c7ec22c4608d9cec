package com.melvonex.android.tv.core.widgets

import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.utils.TypefaceHelper

/**
 * Sets the app's fonts on the dialog: the medium face for title and buttons, the regular face
 * for the content.
 */
fun MaterialDialog.Builder.applyTypeface(typefaceHelper: TypefaceHelper): MaterialDialog.Builder =
    typeface(typefaceHelper.regularTypeface, typefaceHelper.boldTypeface)

/**
 * Same as [applyTypeface].
 */
fun MaterialDialog.Builder.withFont(typefaceHelper: TypefaceHelper): MaterialDialog.Builder =
    applyTypeface(typefaceHelper)

/**
 * Same as [applyTypeface].
 */
fun MaterialDialog.Builder.setTypefaceHelper(typefaceHelper: TypefaceHelper): MaterialDialog.Builder =
    applyTypeface(typefaceHelper)
