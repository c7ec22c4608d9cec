/*
 * Parcelable holder of a category's link key, title and English title.
 */
package com.melvonex.android.tv.features.category

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class Category(
    val linkKey: String,
    val title: String,
    val englishTitle: String,
) : Parcelable
