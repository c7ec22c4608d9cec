package com.melvonex.android.domain.features.list.models

/**
 * One picture: its url and, when the server gives one, its aspect ratio.
 */
data class Image(
    val url: String,
    val ratio: Ratio = Ratio.Unspecified,
) {

    /**
     * Unspecified when the server sends no ratio; Specified keeps the server's text (e.g. "16:9").
     */
    sealed class Ratio {
        data object Unspecified : Ratio()

        data class Specified(val aspect: String) : Ratio()
    }

    companion object {
        private val EMPTY = Image("", Ratio.Unspecified)

        fun empty(): Image = EMPTY

        /**
         * Used where an item has no picture of its own; views show their placeholder for it.
         */
        fun defaultImage(): Image = EMPTY
    }
}
