package com.melvonex.android.tv.models.entities.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A critic's review of a title.
 */
@Parcelize
data class Review(
    val title: String?,
    val body: String?,
    val author: String?,
) : Parcelable
