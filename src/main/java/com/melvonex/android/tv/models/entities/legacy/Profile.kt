package com.melvonex.android.tv.models.entities.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One crew member and the link of the list of their titles.
 */
@Parcelize
data class Profile(
    val name: String?,
    val name_en: String?,
    val movies_list_link: String?,
) : Parcelable
