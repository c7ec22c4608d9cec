package com.melvonex.android.tv.models.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A viewer's comment on a title, with its vote counts.
 */
@Parcelize
data class Comment(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("body") val body: String,
    @SerializedName("sdate") val date: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("like") val like: Vote,
    @SerializedName("dislike") val dislike: Vote,
) : Parcelable {
    /**
     * Position in the list being shown; set by the presenter that pages the comments.
     */
    @IgnoredOnParcel
    var index: Int = -1

    @Parcelize
    data class Vote(
        @SerializedName("cnt") val count: Int = 0,
        @SerializedName("link") val link: String? = null,
    ) : Parcelable
}
