/*
 * Parcelable data class holding a single movie_cnt integer value.
 */
package com.talbevio.network.features.update

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppRating(
    val movie_cnt: Int,
) : Parcelable
