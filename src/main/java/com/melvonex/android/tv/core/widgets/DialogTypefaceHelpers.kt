package com.melvonex.android.tv.core.widgets

import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.utils.TypefaceHelper

/**
 * [MaterialDialog.Builder.applyTypeface] with the builder as an argument.
 */
fun applyTypeface(
    builder: MaterialDialog.Builder,
    typefaceHelper: TypefaceHelper,
): MaterialDialog.Builder = builder.applyTypeface(typefaceHelper)
