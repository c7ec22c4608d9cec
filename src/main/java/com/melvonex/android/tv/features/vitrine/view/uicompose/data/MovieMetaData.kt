/*
 * Pairs a display title with an optional drawable resource icon.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.data

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
data class MovieMetaData(
    val title: String,
    @DrawableRes val icon: Int? = null
)
