/*
 * Turns an HTML string into its plain text using legacy mode.
 */
package com.melvonex.android.data.core.utils

import androidx.core.text.HtmlCompat

internal fun String.fromHtml(): String {
    return HtmlCompat.fromHtml(
        this,
        HtmlCompat.FROM_HTML_MODE_LEGACY
    ).toString()
}
