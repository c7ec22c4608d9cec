package com.melvonex.android.tv.models.entities.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A title of the legacy "my movies" list.
 */
@Parcelize
data class Movie(
    val uid: String?,
    val movie_title: String?,
    val movie_title_en: String?,
    val movie_img_s: String?,
    val movie_img_m: String?,
    val descr: String?,
) : Parcelable
