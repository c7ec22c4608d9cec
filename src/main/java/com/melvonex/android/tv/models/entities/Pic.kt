/*
 * Parcelable pair of non-null pictures, read by Gson from the JSON keys "pic_brick" and
 * "theater_w", each a BasePic with a ratio string and a URL.
 */
package com.melvonex.android.tv.models.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Pic(
    @SerializedName("pic_brick")
    val brickPic: BasePic,

    @SerializedName("theater_w")
    val theaterPic: BasePic,
) : Parcelable {

    @Parcelize
    data class BasePic(
        val ratio: String,

        val url: String,
    ) : Parcelable
}
