package com.melvonex.android.tv.models.entities.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The role of a crew group (for example "Director"), in the app language and in English.
 */
@Parcelize
data class PostInfo(
    val title: String?,
    val title_en: String?,
) : Parcelable
