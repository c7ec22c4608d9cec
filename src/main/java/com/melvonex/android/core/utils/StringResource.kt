/*
 * Holds a string resource id or literal text; resolve prefers the resource, falls back to text,
 * then "".
 */
package com.melvonex.android.core.utils

import android.content.Context
import androidx.annotation.StringRes

data class StringResource(
    @StringRes val resource: Int? = null,
    val text: String? = null,
) {
    fun resolve(context: Context): String = this.resource?.let { context.getString(it) }
        ?: text
        ?: ""

    val resourceId: Int?
        get() = resource

    val textValue: String?
        get() = text
}
