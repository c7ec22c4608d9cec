/*
 * Wraps a list of parent filters so it can be parcelled into a Bundle.
 */
package com.melvonex.shared.features.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiFilters(
    val parentFilters: List<UiFilter>,
) : Parcelable
