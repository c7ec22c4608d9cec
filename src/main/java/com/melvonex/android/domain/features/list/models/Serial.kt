package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasSeries

/**
 * Value equality over all five strings decides the serial part of equality for the Series types.
 */
data class Serial(
    val title: String, val episodeTitle: String, val seasonTitle: String, val seasonId: String,
    val episodeNumber: String
) : HasSeries {
    override fun getSerial(): Serial {
        return this
    }

    companion object {
        /**
         * All-empty placeholder that every Series createDefault passes in.
         */
        val EMPTY: Serial = Serial("", "", "", "", "")
    }
}
