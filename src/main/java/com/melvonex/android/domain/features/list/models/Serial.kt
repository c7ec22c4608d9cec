/*
 * Holds an episode's title, episode title, season title, season id and episode number as strings,
 * and serves as its own HasSeries.
 */
package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasSeries

data class Serial(
    val title: String, val episodeTitle: String, val seasonTitle: String, val seasonId: String,
    val episodeNumber: String
) : HasSeries {
    override val serial: Serial
        get() = this

    companion object {
        /**
         * All-empty placeholder that every Series moreItem passes in.
         */
        val EMPTY: Serial = Serial("", "", "", "", "")

        /**
         * Returns the same shared EMPTY instance on each read, not a fresh copy.
         */
        val empty: Serial
            get() = EMPTY
    }
}
