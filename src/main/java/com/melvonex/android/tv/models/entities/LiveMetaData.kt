package com.melvonex.android.tv.models.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the player needs to open a live channel; the stream itself is read through the live API.
 */
@Parcelize
data class LiveMetaData(
    val channelId: String,
    val title: String? = null,
    val logo: String? = null,
) : Parcelable {
    /**
     * The id the live API is asked with.
     */
    val liveId: String
        get() = channelId
}
