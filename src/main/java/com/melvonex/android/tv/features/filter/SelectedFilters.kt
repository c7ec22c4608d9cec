/*
 * Carries a filter selection as a parcelable value, with ready-made values for no selection and
 * for the default tag.
 */
package com.melvonex.android.tv.features.filter

import android.os.Parcelable

import com.melvonex.shared.features.filter.UiFilters

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedFilters(
    val tagId: Int?,
    val rawFilters: String,
    val uiFilters: UiFilters?,
) : Parcelable {
    companion object {
        const val defaultTagId = 1

        /**
         * No filter chosen: the list is loaded as it is.
         */
        fun empty(): SelectedFilters = SelectedFilters(tagId = null, rawFilters = "", uiFilters = null)

        /**
         * A getter, so each read builds a new instance; it differs from empty() only in tagId.
         */
        val default: SelectedFilters
            get() =
                SelectedFilters(
                    tagId = defaultTagId,
                    rawFilters = "",
                    uiFilters = null,
                )
    }
}
